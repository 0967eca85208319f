/*
 * The device id that every request sends, and small helpers of the login screens: a toast, the
 * shared progress dialog's dismissal, and a picture fetched from a web address.
 */
package com.zendevik.basesupport;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;

public class DeviceIdProvider {

	public static String getDeviceId(Context context) {
		String id = null;
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			id = tm.getDeviceId();
		} catch (Exception e) {
			// no phone permission: the secure id below stands in
		}
		if (id == null) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return id;
	}

	static Toast toast;

	public static void showMessage(Activity activity, String message) {
		activity.runOnUiThread(new ToastShowRunnable(activity, message));
	}

	public static void dismissDialog() {
		ProgressDialogHelper.dismissProgress();
	}

	public static Bitmap getBitmap(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}
}
