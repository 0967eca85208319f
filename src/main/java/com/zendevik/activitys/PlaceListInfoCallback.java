/*
 * Handles the address response for PlaceListActivity, storing the count and info and drawing them
 * with showAddresses.
 */
package com.zendevik.activitys;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

	class PlaceListInfoCallback extends JRequestListener<commInfoSet> {

		PlaceListInfoCallback(PlaceListActivity subActivity) {
			activity = subActivity;
		}

		final PlaceListActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<commInfoSet> returndata) {
			// Ends the pull-to-refresh animation on failure; the success path in this class does
			// not call onRefreshComplete.
			activity.listView.onRefreshComplete();
		}

		public void onRequSuccess(ReturnData<commInfoSet> returndata) {
			if (returndata != null && returndata.getAddDatas() != null && returndata.getAddDatas().getSingleResult() != null)
			{
				// The count is stored only when a single result is present, together with the info
				// it belongs to.
				activity.loadedCount = returndata.getAddDatas().getCount();
				activity.info = (commInfoSet) returndata.getAddDatas().getSingleResult();
				if (activity.info != null) {
					activity.showAddresses(activity.info);
				}
			}
		}
}
