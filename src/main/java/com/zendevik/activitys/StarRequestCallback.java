/*
 * Network callback for StarListActivity that stores the returned count and single result on the
 * activity and passes that result to showStars. A failure ends the pull's refresh; empty responses
 * leave the activity unchanged.
 */
package com.zendevik.activitys;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class StarRequestCallback extends JRequestListener<commInfoSet> {

	final StarListActivity activity;

	StarRequestCallback(StarListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRequFail(boolean can_retry, Exception e, ReturnData<commInfoSet> data) {
		activity.refreshList.onRefreshComplete();
	}

	@Override
	public void onRequSuccess(ReturnData<commInfoSet> data) {
		if (data != null && data.getAddDatas() != null) {
			if (data.getAddDatas().getSingleResult() != null) {
				// loadedCount is updated only when a single result is present.
				activity.loadedCount = data.getAddDatas().getCount();
				activity.starInfoSet = data.getAddDatas().getSingleResult();
				if (activity.starInfoSet != null) {
					activity.showStars(activity.starInfoSet);
				}
			}
		}

	}
}
