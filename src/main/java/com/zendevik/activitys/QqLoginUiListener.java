/*
 * Base QQ UI listener. Cancel and error each show a message and dismiss the progress dialog.
 * Completion shows a success message and passes the response, cast to JSONObject, to handleResult;
 * that method does nothing here and is left for subclasses to override.
 */
package com.zendevik.activitys;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import com.zendevik.basesupport.DeviceIdProvider;

class QqLoginUiListener implements IUiListener {

	final UserLogin login;

	QqLoginUiListener(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void onCancel() {
		DeviceIdProvider.showMessage(login, "onCancel: ");
		DeviceIdProvider.dismissDialog();
	}

	@Override
	public void onComplete(Object response) {
		DeviceIdProvider.showMessage(login, "登录成功");
		handleResult((JSONObject) response);
	}

	@Override
	public void onError(UiError e) {
		DeviceIdProvider.showMessage(login, "onError: " + e.errorDetail);
		DeviceIdProvider.dismissDialog();
	}

	protected void handleResult(JSONObject result) {

	}
}
