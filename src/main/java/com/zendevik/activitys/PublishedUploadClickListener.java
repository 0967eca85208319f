/*
 * On upload, builds the saved-file path of each selected image from PhotoConfig.saveDir and the
 * image's base name, then removes the save directory through PhotoConfig.deleteDir.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.bitmap.ImageSelection;
import com.zendevik.photo.PhotoConfig;

import java.util.ArrayList;
import java.util.List;

	class PublishedUploadClickListener implements View.OnClickListener {

		PublishedUploadClickListener(PublishedActivity subActivity) {
			activity = subActivity;
		}

		final PublishedActivity activity;

		@Override
		public void onClick(View v) {
			List<String> files = new ArrayList<String>();
			for (int i = 0; i < ImageSelection.pathCache.size(); i++) {
				// The base name lies between the last "/" and the last ".": "/sd/DCIM/a.jpg" gives
				// saveDir + "a.JPEG", the same name form the save listener deletes.
				String filename = ((String) ImageSelection.pathCache.get(i)).substring(((String) ImageSelection.pathCache.get(i)).lastIndexOf("/")+1,  ((String) ImageSelection.pathCache.get(i)).lastIndexOf("."));
				files.add(PhotoConfig.saveDir+filename+ ".JPEG");
			}
			PhotoConfig.deleteDir();
		}
}
