/*
 * Receives the Weibo OAuth result for UserLogin and parses the returned bundle into weiboToken. A
 * valid session starts the Weibo login, saves the token and shows a success toast. An invalid one
 * shows the failure text plus any returned code. Cancel and SDK exceptions each show their own
 * toast.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.zendevik.R;
import com.zendevik.gouchao.weibo.WeiboTokenHelper;

class WeiboAuthCallback implements WeiboAuthListener {
	final UserLogin login;

	WeiboAuthCallback(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void onCancel() {
		Toast.makeText(login, R.string.weibosdk_demo_toast_auth_canceled,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		login.weiboToken = Oauth2AccessToken.parseAccessToken(values);
		if (login.weiboToken.isSessionValid()) {
			login.startWeiboLogin();
			// 保存 Token
			WeiboTokenHelper.saveToken(login, login.weiboToken);
			Toast.makeText(login, R.string.weibosdk_demo_toast_auth_success,
					Toast.LENGTH_SHORT).show();
		} else {
			// 以下几种情况，您会收到 Code：
			// 1. 当您未在平台上注册的应用程序的包名与签名时；
			// 2. 当您注册的应用程序包名与签名不正确时；
			// 3. 当您在平台上注册的包名和签名与您当前测试的应用的包名和签名不匹配时。
			String code = values.getString("code");
			String message = login.getString(R.string.weibosdk_demo_toast_auth_failed);
			// For example, with code "abc" the toast reads the failure text, a newline, then
			// "Obtained the code: abc". With no code, only the failure text is shown.
			if (!TextUtils.isEmpty(code)) {
				message = message + "\nObtained the code: " + code;
			}
			Toast.makeText(login, message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(login, "Auth exception : " + e.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
