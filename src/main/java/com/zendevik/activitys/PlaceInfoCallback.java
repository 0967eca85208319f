/*
 * Loads a place's summary into PlaceActivity.info and renders it through showStars; a failed or
 * empty response leaves the current info and display alone.
 */
package com.zendevik.activitys;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

	class PlaceInfoCallback extends JRequestListener<commInfoSet> {

		PlaceInfoCallback(PlaceActivity subActivity) {
			activity = subActivity;
		}

		final PlaceActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<commInfoSet> returndata) {
		}

		public void onRequSuccess(ReturnData<commInfoSet> returndata) {
			if (returndata != null && returndata.getAddDatas() != null && returndata.getAddDatas().getSingleResult() != null)
			{
				// The cast requires the single result to be a commInfoSet.
				activity.info = (commInfoSet) returndata.getAddDatas().getSingleResult();
				if (activity.info != null) {
					activity.showStars(activity.info);
				}
			}
		}
}
