/*
 * Shows how a contribution submit ended on the UserContribute screen: a success toast and closing
 * the screen when the status code is "0000", otherwise the failure toast.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * 投稿提交结果
 */
class ContributeSubmitListener<T> extends JRequestListener<T> {

	final UserContribute activity;

	ContributeSubmitListener(UserContribute activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRequFail(boolean paramBoolean, Exception paramException, ReturnData<T> paramT) {
		Toast.makeText(activity, R.string.submit_fail, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequSuccess(ReturnData<T> paramT) {
		if ("0000".equals(paramT.getStatusCode())) {
			Toast.makeText(activity, R.string.submit_success, Toast.LENGTH_SHORT).show();
			// The screen closes only after a confirmed success, so after any failure it stays open
			// for another try.
			activity.finish();
		} else { // an upload's answer (postFileRequst) comes here whatever its code
			onRequFail(false, null, paramT);
		}
	}
}
