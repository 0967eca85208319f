/*
 * Stand-in for the Alibaba trade SDK's TaskWithDialog: an AsyncTask that shows a progress dialog,
 * runs asyncExecute in the background, then on the main thread hands an exception to
 * doWhenException, runs doFinally and tells a web page activity that the task is over.
 */
package com.alibaba.sdk.android.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.alibaba.sdk.android.trace.AliSDKLogger;
import com.alibaba.sdk.android.util.ResourceUtils;
import com.alibaba.sdk.android.webview.BaseWebViewActivity;

public abstract class TaskWithDialog extends AsyncTask<Object, Void, Object> {
    protected final Activity activity;
    protected final DialogHelper dialogHelper;
    private volatile Throwable error;

    public TaskWithDialog(Activity activity) {
        this.activity = activity;
        this.dialogHelper = new DialogHelper(activity);
    }

    protected abstract Object asyncExecute(Object[] params);

    protected void doWhenException(Throwable t) {
        AliSDKLogger.e(getClass().getSimpleName(), "task failed: " + t);
    }

    protected void doFinally() {
        dialogHelper.dismissProgressDialog();
    }

    @Override
    protected void onPreExecute() {
        dialogHelper.showProgressDialog(ResourceUtils.getString("com_taobao_tae_sdk_loading_progress_message"));
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            return asyncExecute(params);
        } catch (Throwable t) {
            error = t;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        try {
            if (error != null) {
                doWhenException(error);
            }
        } finally {
            doFinally();
            if (activity instanceof BaseWebViewActivity) {
                ((BaseWebViewActivity) activity).onTaskFinished();
            }
        }
    }
}
