/*
 * Runnable that shows a short toast for the given activity. It first cancels and clears the toast
 * stored in DeviceIdProvider.toast, so a previous message is hidden before the new one appears.
 */
package com.zendevik.basesupport;

import android.app.Activity;
import android.widget.Toast;

class ToastShowRunnable implements Runnable {
	private final Activity activity;

	private final String message;

	ToastShowRunnable(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public void run() {
		if (DeviceIdProvider.toast != null) {
			DeviceIdProvider.toast.cancel();
			DeviceIdProvider.toast = null;
		}
		DeviceIdProvider.toast = Toast.makeText(this.activity, this.message,
				Toast.LENGTH_SHORT);
		DeviceIdProvider.toast.show();
	}
}
