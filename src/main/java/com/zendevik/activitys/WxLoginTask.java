/*
 * Runs on a worker thread and passes the received code to WxLoginHelper.loginWithCode, together
 * with UserLogin's wxLoginCallback.
 */
package com.zendevik.activitys;

import com.zendevik.gouchao.wxapi.WxLoginHelper;

class WxLoginTask implements Runnable {

	final WxLoginReceiver receiver;

	WxLoginTask(WxLoginReceiver wxLoginReceiver, String str) {
		receiver = wxLoginReceiver;
		code = str;
	}

	private final String code;

	@Override
	public void run() {
		WxLoginHelper.loginWithCode(code, receiver.login.wxLoginCallback);
	}
}
