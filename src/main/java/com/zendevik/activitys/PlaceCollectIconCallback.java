/*
 * Receives whether the place is followed and shows the answer on the concern button of
 * PlaceActivity; a failed request changes nothing.
 */
package com.zendevik.activitys;

import com.zendevik.R;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

	class PlaceCollectIconCallback extends JRequestListener<Boolean> {

		PlaceCollectIconCallback(PlaceActivity subActivity) {
			activity = subActivity;
		}

		final PlaceActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<Boolean> returndata) {
		}

		public void onRequSuccess(ReturnData<Boolean> returndata) {
			@SuppressWarnings("rawtypes")
			boolean flag = returndata != null;
			flag = flag && returndata.getAddDatas() != null;
			flag = flag && returndata.getAddDatas().getSingleResult() != null;
			// Only a non-null single result is applied: it is stored in concerned, false shows
			// icon_concern and true shows icon_concerned.
			if (flag) {
				activity.concerned = ((Boolean) returndata.getAddDatas().getSingleResult()).booleanValue();
				if (!activity.concerned)
					activity.concernButton
							.setImageResource(R.drawable.icon_concern);
				else
					activity.concernButton
							.setImageResource(R.drawable.icon_concerned);
			}

		}
}
