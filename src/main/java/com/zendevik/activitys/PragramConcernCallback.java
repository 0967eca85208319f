/*
 * Handles the follow request of PragramActivity. The returned boolean goes into starFlag and is
 * logged, and a failure toast appears both when the request fails and when the server answers
 * false.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

	class PragramConcernCallback extends JRequestListener<Boolean> {

		PragramConcernCallback(PragramActivity subActivity) {
			activity = subActivity;
		}

		final PragramActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<Boolean> returndata) {
			Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();

		}

		public void onRequSuccess(ReturnData<Boolean> returndata) {
			if (returndata != null && returndata.getAddDatas() != null && returndata.getAddDatas().getSingleResult() != null)
			{
				activity.starFlag = (Boolean) returndata.getAddDatas().getSingleResult();
				System.out.println("-----concer--------"+activity.starFlag);
				// A null or empty response shows no toast and leaves starFlag unchanged.
				if (!activity.starFlag) {
					Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show();
				}
			}
		}
}
