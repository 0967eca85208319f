/*
 * On its own thread, loads the QQ avatar bitmap named in the login response JSON. It posts the
 * bitmap to UserLogin's handler as a message with what set to 1. If the response lacks
 * "figureurl", nothing is sent.
 */
package com.zendevik.activitys;

import android.graphics.Bitmap;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.zendevik.basesupport.DeviceIdProvider;

class QqAvatarThread extends Thread {

	final QqLoginListener listener;

	QqAvatarThread(QqLoginListener qqLoginListener, Object object) {
		listener = qqLoginListener;
		data = object;
	}

	private final Object data;

	@Override
	public void run() {
		JSONObject json = (JSONObject) data;
		if (json.has("figureurl")) {
			Bitmap bitmap = null;
			try {
				bitmap = DeviceIdProvider.getBitmap(json.getString("figureurl_qq_2"));
			} catch (JSONException e) {

			}
			// If reading "figureurl_qq_2" threw, the message is still sent, carrying a null
			// bitmap.
			Message msg = new Message();
			msg.obj = bitmap;
			msg.what = 1;
			listener.login.handler.sendMessage(msg);
		}
	}
}
