/*
 * Passes Wx login callbacks to UserLogin's handler. A failure sends a message whose what is -1. A
 * success posts a WxLoginResultRunnable, so the result is applied on the handler's thread.
 */
package com.zendevik.activitys;

import android.os.Message;

import com.zendevik.gouchao.wxapi.WxCallback;
import com.zendevik.gouchao.wxapi.WxResponse;
import com.zendevik.gouchao.wxapi.WxResult;

class WxLoginCallback implements WxCallback {
	final UserLogin login;

	WxLoginCallback(UserLogin login) {
		this.login = login;
	}

	@Override
      public void onFailure() {
		Message msg = new Message();
		msg.what = -1;
		login.handler.sendMessage(msg);
      }

	@Override
      public void onSuccess(WxResponse response, WxResult wxResult) {
		login.handler.post(new WxLoginResultRunnable(this, response, wxResult));
	}

}
