/*
 * Stores the server's boolean answer as PlaceActivity's starFlag; failures and empty responses
 * leave the flag unchanged.
 */
package com.zendevik.activitys;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

	class PlaceFavoriteCallback extends JRequestListener<Boolean> {

		PlaceFavoriteCallback(PlaceActivity subActivity) {
			activity = subActivity;
		}

		final PlaceActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<Boolean> returndata) {
		}

		public void onRequSuccess(ReturnData<Boolean> returndata) {
			if (returndata != null && returndata.getAddDatas() != null && returndata.getAddDatas().getSingleResult() != null)
			{
				// The cast requires the single result to be a Boolean; a missing result is
				// screened out by the check above.
				activity.starFlag = (Boolean) returndata.getAddDatas().getSingleResult();
				if (activity.starFlag) {
					
				}
			}
		}
}
