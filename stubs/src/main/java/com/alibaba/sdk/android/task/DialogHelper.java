/*
 * Stand-in for the Alibaba trade SDK's dialog helper: one progress dialog over an activity.
 */
package com.alibaba.sdk.android.task;

import android.app.Activity;
import android.app.ProgressDialog;

public final class DialogHelper {
    private final Activity activity;
    private ProgressDialog dialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showProgressDialog(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
