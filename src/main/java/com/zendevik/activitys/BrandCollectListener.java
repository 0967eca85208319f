/*
 * Handles the collection list reply for BrandActivity and writes the total count and result list
 * into the activity's shared fields. A non-empty list goes to onCollectionsLoaded with the
 * adapter. An empty or missing list, or a failed request, only ends the pull-to-refresh and hides
 * the progress bar.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.adapters.CollectAdapter;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class BrandCollectListener extends JRequestListener<CollectCommSet> {

	final BrandActivity activity;
	private final CollectAdapter adapter;

	BrandCollectListener(BrandActivity brandActivity, CollectAdapter collectAdapter) {
		activity = brandActivity;
		adapter = collectAdapter;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<CollectCommSet> rdata) {
		activity.listView.onRefreshComplete();
		activity.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onRequSuccess(ReturnData<CollectCommSet> rdata) {
		// A null reply or null payload skips every branch, so neither onRefreshComplete nor the
		// progress bar change is reached.
		if (null != rdata && rdata.getAddDatas() != null) {
			if (null != rdata.getAddDatas().getResultlist()) {
				activity.totalCount = rdata.getAddDatas().getCount();
				activity.collections = rdata.getAddDatas().getResultlist();

				// On the non-empty path this listener calls onCollectionsLoaded and hides the
				// progress bar, but does not call onRefreshComplete itself.
				if (activity.collections.size() > 0) {
					activity.onCollectionsLoaded(adapter);
					activity.progressBar.setVisibility(View.GONE);
				} else {
					activity.listView.onRefreshComplete();
					activity.progressBar.setVisibility(View.GONE);
				}
			} else {
				activity.listView.onRefreshComplete();
				activity.progressBar.setVisibility(View.GONE);
			}
		}
	}

}
