package com.zendevik.weigets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Puts a view up as a dialog of the given width, moved by x and y from where it sits. */
public class DialogUtils {

	public static Dialog createDialog(Context context, View view, int width, int x, int y) {
		return open(context, view, width, x, y, Gravity.CENTER);
	}

	public static Dialog showDialog(Context context, View view, int width, int x, int y) {
		return open(context, view, width, x, y, Gravity.CENTER);
	}

	/** Like createDialog, at the bottom of the screen. */
	public static Dialog createPopupDialog(Context context, View view, int width, int x, int y) {
		return open(context, view, width, x, y, Gravity.BOTTOM);
	}

	private static Dialog open(Context context, View view, int width, int x, int y, int gravity) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = width;
		params.gravity = gravity;
		params.x = x;
		params.y = y;
		window.setAttributes(params);
		dialog.show();
		return dialog;
	}
}
