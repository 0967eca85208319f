/*
 * When QQ login completes, posts the raw response to UserLogin's handler with what 0 and starts a
 * QqAvatarThread on the same response. Cancel and error are ignored.
 */
package com.zendevik.activitys;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqLoginListener implements IUiListener {
	final UserLogin login;

	QqLoginListener(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onComplete(Object response) {
		Message msg = new Message();
		msg.obj = response;
		msg.what = 0;
		login.handler.sendMessage(msg);
		new QqAvatarThread(QqLoginListener.this, response).start();
	}

	@Override
	public void onError(UiError error) {
	}
}
