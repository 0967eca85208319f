/*
 * Receives the update-check result for the AboutSoftware screen. A status of 0 with a non-null
 * response opens the activity's update dialog with the download path and change log,
 * UpdateStatus.No shows a long toast, and any other status does nothing.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

class AboutSoftwareUpdateListener implements UmengUpdateListener{
	final AboutSoftware software;

	AboutSoftwareUpdateListener(AboutSoftware software) {
		this.software = software;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse response) {
		if(updateStatus == 0 && response != null){
			software.showUpdateDialog(response.path, response.updateLog);
		}else if(updateStatus == UpdateStatus.No){
			Toast.makeText(software, "当前为最新版", Toast.LENGTH_LONG).show();
		}
	}
	
}
