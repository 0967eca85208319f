/*
 * Handles the unfollow request of PragramActivity by storing the returned boolean in starFlag and
 * logging it; failures and empty responses change nothing and show no message.
 */
package com.zendevik.activitys;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

	class PragramUnconcernCallback extends JRequestListener<Boolean> {

		PragramUnconcernCallback(PragramActivity subActivity) {
			activity = subActivity;
		}

		final PragramActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<Boolean> returndata) {
		}

		public void onRequSuccess(ReturnData<Boolean> returndata) {
			if (returndata != null && returndata.getAddDatas() != null && returndata.getAddDatas().getSingleResult() != null)
			{
				// The cast requires the single result to be a Boolean.
				activity.starFlag = (Boolean) returndata.getAddDatas().getSingleResult();
				System.out.println("---------unCasel------------"+activity.starFlag);
			}
		}
}
