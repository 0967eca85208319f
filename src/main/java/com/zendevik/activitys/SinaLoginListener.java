/*
 * Handles the Weibo user-info reply for UserLogin. A non-empty response is parsed into a user. The
 * id (prefixed "SINA"), screen name, avatar and gender are copied into the login screen before
 * registerNewUser runs. An unparsable response is shown raw in a toast. An SDK exception is parsed
 * into an error and shown the same way.
 */
package com.zendevik.activitys;

import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.utils.LogUtil;
import com.zendevik.gouchao.weibo.SinaUserParser;
import com.zendevik.gouchao.weibo.WeiboErrorParser;

class SinaLoginListener implements RequestListener {
	final UserLogin login;

	SinaLoginListener(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void onComplete(String response) {
		if (!TextUtils.isEmpty(response)) {
			LogUtil.i("LoginActivity", response);
			// 将JSON串解析成用户对象
			SinaUserParser user = SinaUserParser.parse(response);
			if (user != null) {
				// 保存新浪用户信息
				login.thirdPartyId = "SINA" + user.id;
				login.nickName = user.screenName;
				login.iconUrl = user.avatarUrl;
				// "f" maps to 0 and "m" to 1; any other value leaves gender unchanged.
				if ("f".equals(user.gender)) {
					login.gender = 0;
				} else if ("m".equals(user.gender)) {
					login.gender = 1;
				}
				login.registerNewUser();
			} else {
				Toast.makeText(login, response, Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		LogUtil.e("LoginActivity", e.getMessage());
		WeiboErrorParser error = WeiboErrorParser.parse(e.getMessage());
		Toast.makeText(login, error.toString(), Toast.LENGTH_LONG).show();
	}

}
