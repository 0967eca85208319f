/*
 * Stores a program's summary in PragramActivity.info without redrawing anything; failures leave
 * the previous info in place.
 */
package com.zendevik.activitys;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

	class PragramInfoCallback extends JRequestListener<commInfoSet> {

		PragramInfoCallback(PragramActivity subActivity) {
			activity = subActivity;
		}

		final PragramActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<commInfoSet> returndata) {
		}

		public void onRequSuccess(ReturnData<commInfoSet> returndata) {
			// The nested checks set info only when the response, its payload and its single result
			// are all non-null.
			if (returndata != null)
				if (returndata.getAddDatas() != null)
					if (returndata.getAddDatas().getSingleResult() != null)
						activity.info = (commInfoSet) returndata
								.getAddDatas().getSingleResult();

		}
}
