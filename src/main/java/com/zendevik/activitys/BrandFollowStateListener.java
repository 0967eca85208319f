/*
 * Reads the current follow state for BrandActivity and stores the server's boolean in isFollowing.
 * Failures and empty replies leave the flag as it was and show nothing.
 */
package com.zendevik.activitys;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class BrandFollowStateListener extends JRequestListener<Boolean> {

	final BrandActivity activity;

	BrandFollowStateListener(BrandActivity brandActivity) {
		activity = brandActivity;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<Boolean> rdata) {
	}

	@Override
	public void onRequSuccess(ReturnData<Boolean> rdata) {
		if (rdata != null && rdata.getAddDatas() != null
				&& rdata.getAddDatas().getSingleResult() != null) {
			// booleanValue is safe to unbox here only because the result was null-checked just
			// above.
			activity.isFollowing = rdata.getAddDatas().getSingleResult().booleanValue();
		}
	}

}
