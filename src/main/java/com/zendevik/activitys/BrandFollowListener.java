/*
 * Handles the reply to a follow request for BrandActivity. The server's boolean result is stored
 * in isFollowing. A false result and a failed request both show the same follow-failed toast.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class BrandFollowListener extends JRequestListener<Boolean> {

	final BrandActivity activity;

	BrandFollowListener(BrandActivity brandActivity) {
		activity = brandActivity;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<Boolean> rdata) {
		Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequSuccess(ReturnData<Boolean> rdata) {
		// A null reply or missing result leaves isFollowing unchanged and shows nothing.
		if (rdata != null && rdata.getAddDatas() != null
				&& rdata.getAddDatas().getSingleResult() != null) {
			activity.isFollowing = rdata.getAddDatas().getSingleResult().booleanValue();

			if (!activity.isFollowing) {
				Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
