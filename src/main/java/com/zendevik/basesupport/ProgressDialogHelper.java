/*
 * Shows and hides one progress dialog shared by all instances, since both fields are static.
 * Constructing a helper changes the context used for the next new dialog.
 */
package com.zendevik.basesupport;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {
	private static ProgressDialog progressDialog;
	private static Context context;

	public ProgressDialogHelper(Context context) {
		ProgressDialogHelper.context = context;
	}

	// 取消等待框
	public static void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	// 显示等待框
	public void showProgress(String message) {
		// An existing dialog is shown again with its old text; the message argument takes effect
		// only when no dialog exists.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(context, null, message);
		} else {
			progressDialog.show();
		}
	}
}
