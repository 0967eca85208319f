/*
 * Receives the Alibaba login result for UserLogin. Failure shows a toast with the error code.
 * Success copies the session user's nick, id and avatar into the login screen, sets the
 * first-login flag in shared preferences, then calls registerNewUser.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;
import com.zendevik.basesupport.SharedPrefsUtil;

class AliLoginCallback implements LoginCallback {
	final UserLogin login;

	AliLoginCallback(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void onFailure(int code, String message) {
		// 授权失败
		Toast.makeText(login, "授权取消" + code, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Session session) {
		Toast.makeText(login, "授权成功", Toast.LENGTH_SHORT).show();
		User user = session.getUser();
		login.nickName = user.nick;
		login.thirdPartyId = user.id;
		login.iconUrl = user.avatarUrl;
		// The session user gives no gender here, so it is reset to null; all four fields are set
		// before registerNewUser runs.
		login.gender = null;

		// 设置登陆标识
		SharedPrefsUtil.putString(login, "loginFirst", "flage",
				"true");

		login.registerNewUser();
	}
}
