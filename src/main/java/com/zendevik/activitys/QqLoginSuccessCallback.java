/*
 * Once the base listener reports completion, calls loadQqUserInfo on the login screen.
 */
package com.zendevik.activitys;

import org.json.JSONObject;

class QqLoginSuccessCallback extends QqLoginUiListener {

	final UserLogin login2;

	QqLoginSuccessCallback(UserLogin userLogin) {
		super(userLogin);
		login2 = userLogin;
	}

	@Override
	protected void handleResult(JSONObject result) {
		login2.loadQqUserInfo();
	}

}
