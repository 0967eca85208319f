/*
 * Handles QQ login messages for UserLogin. A message with what 0 carries the profile JSON; its
 * nickname, avatar URL and gender are copied into the login screen, then registerNewUser is
 * called. A message with what -1 shows a login-failed toast.
 */
package com.zendevik.activitys;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginHandler extends Handler {
	final UserLogin login;

	QqLoginHandler(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			JSONObject response = (JSONObject) msg.obj;
			if (response.has("nickname")) {
				try {
					// 保存QQ用户信息
					login.nickName = response.getString("nickname");
					login.iconUrl = response.getString("figureurl_qq_2");
					// 1.get性别
					if ("女".equals(response.getString("gender"))) {
						login.gender = 0;
					} else if ("男".equals(response.getString("gender"))) {
						login.gender = 1;
					}
					login.registerNewUser();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (msg.what == -1) {
			Toast.makeText(login.getApplicationContext(), "登录失败",
					Toast.LENGTH_SHORT).show();
		}
	}
}
