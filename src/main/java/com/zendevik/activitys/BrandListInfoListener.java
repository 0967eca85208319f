/*
 * Loads brand info for BrandListActivity. On success it records the total count and the single
 * result in the activity, then passes that result to onInfoLoaded. A failed request only ends the
 * pull-to-refresh. An empty reply does nothing at all and does not call onRefreshComplete.
 */
package com.zendevik.activitys;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class BrandListInfoListener extends JRequestListener<commInfoSet> {

	final BrandListActivity activity;

	BrandListInfoListener(BrandListActivity brandListActivity) {
		activity = brandListActivity;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<commInfoSet> rdata) {
		activity.listView.onRefreshComplete();
	}

	@Override
	public void onRequSuccess(ReturnData<commInfoSet> rdata) {
		if (null != rdata && rdata.getAddDatas() != null
				&& rdata.getAddDatas().getSingleResult() != null) {
			activity.totalCount = rdata.getAddDatas().getCount();
			activity.info = rdata.getAddDatas().getSingleResult();

			if (null != activity.info) {
				activity.onInfoLoaded(activity.info);
			}
		}
	}

}
