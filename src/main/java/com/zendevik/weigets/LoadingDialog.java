/*
 * One static Dialog is kept at a time. show first dismisses any dialog still held, then builds a
 * row with a spinner and the message, shows it and keeps it in current. dismiss closes that dialog
 * and forgets it. The returned LoadingDialog carries no state, so closing always goes through the
 * static dismiss.
 */
package com.zendevik.weigets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The one "please wait" dialog of the app: show puts it up with a message, dismiss takes it down. */
public class LoadingDialog {

	/**
	 * Null whenever no dialog is held.
	 */
	private static Dialog current;

	public static LoadingDialog show(Context context, String message, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		dismiss();
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Converts 16 dp to pixels for the padding around the row and between the spinner and the
		// text.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(pad, pad, pad, pad);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setPadding(pad, 0, 0, 0);
		text.setText(message);
		layout.addView(text);
		dialog.setContentView(layout);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		current = dialog;
		return new LoadingDialog();
	}

	public static void dismiss() {
		if (current != null) {
			if (current.isShowing()) {
				try {
					current.dismiss();
				} catch (IllegalArgumentException e) {
					// its window went with its activity
				}
			}
			// The reference is cleared even when the dialog was no longer showing, for example
			// after the user cancelled it.
			current = null;
		}
	}
}
