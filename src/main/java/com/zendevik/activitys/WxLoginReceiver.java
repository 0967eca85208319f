/*
 * Listens for the "ACTION_WX_LOGIN_SUCEESS" broadcast. For that action only, it reads the "code"
 * extra and runs a WxLoginTask with it on a new thread; other actions are ignored.
 */
package com.zendevik.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WxLoginReceiver extends BroadcastReceiver {

	final UserLogin login;

	WxLoginReceiver(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("ACTION_WX_LOGIN_SUCEESS".equals(intent.getAction())) {
			/**
			 * 微信授权成功 需要保存 code. 再获取token
			 */
			String code = intent.getStringExtra("code");
			new Thread((new WxLoginTask(WxLoginReceiver.this, code))).start();
		}
	}
}
