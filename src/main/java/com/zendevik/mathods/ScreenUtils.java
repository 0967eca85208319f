/*
 * Static helpers for screens: screen width in pixels, a network check passed to Net, time
 * formatting, and starting the crop screen.
 */
package com.zendevik.mathods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zendevik.widget.jordan.system.Net;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static boolean isNetworkAvailable(Context context) {
		return Net.isNetworkConnected(context);
	}

	public static String formatTime(Date time) {
		// A null time gives an empty string rather than an exception.
		if (time == null) {
			return "";
		}
		// A new formatter on each call; the pattern gives year-month-day and 24-hour
		// hours:minutes.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
	}

	/** Opens the crop screen on the picture; its result comes back under requestCode. */
	public static void cropImage(Activity activity, String path, int requestCode) {
		Intent intent = new Intent();
		intent.setClassName(activity, "com.zendevik.activitys.CropImageActivity");
		// The picture path travels under the extra key CropImage.
		intent.putExtra("CropImage", path);
		activity.startActivityForResult(intent, requestCode);
	}
}
