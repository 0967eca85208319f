/*
 * Loads brand detail for BrandActivity. A non-null single result is stored in commInfo and passed
 * to updateStarList. Failures and empty replies change nothing.
 */
package com.zendevik.activitys;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class BrandInfoListener extends JRequestListener<commInfoSet> {

	final BrandActivity activity;

	BrandInfoListener(BrandActivity brandActivity) {
		activity = brandActivity;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<commInfoSet> rdata) {
	}

	@Override
	public void onRequSuccess(ReturnData<commInfoSet> rdata) {
		if (null != rdata && rdata.getAddDatas() != null
				&& rdata.getAddDatas().getSingleResult() != null) {
			activity.commInfo = rdata.getAddDatas().getSingleResult();
			// Repeats the null check already made on getSingleResult above.
			if (activity.commInfo != null) {
				activity.updateStarList(activity.commInfo);
			}
		}
	}

}
