/*
 * Logs out in the background behind a dialog, then updates the UI that asked for it. On success, a
 * BaseWebViewActivity has result code 10015 set, and a WebView that is neither null nor a
 * TaeWebView gets a LogoutWebViewRunnable posted to the UI thread. In every other success case
 * nothing more happens. A failed logout shows a toast, except when the service reports
 * ALREADY_LOGOUT.
 */
package com.alibaba.sdk.android.login.task;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.impl.LoginContext;
import com.alibaba.sdk.android.task.TaskWithDialog;
import com.alibaba.sdk.android.util.CommonUtils;
import com.alibaba.sdk.android.webview.BaseWebViewActivity;
import com.alibaba.sdk.android.webview.TaeWebView;

public final class LogoutTask extends TaskWithDialog {
    WebView webView;

    public LogoutTask(Activity activity, WebView webView) {
        super(activity);
        this.webView = webView;
    }

    @Override
    protected final Object asyncExecute(Object[] params) {
        ResultCode ret = LoginContext.credentialService.logout();
        if (ResultCode.SUCCESS.equals(ret)) {
            if (activity instanceof BaseWebViewActivity) {
                ((BaseWebViewActivity)activity).setResult(ResultCode.create(10015));
            } else if (!(webView == null || webView instanceof TaeWebView)) {
                LoginContext.executorService.postUITask(new LogoutWebViewRunnable(this));
            }
        } else if (!ResultCode.ALREADY_LOGOUT.equals(ret)) {
            CommonUtils.toast("com_taobao_tae_sdk_logout_fail_message");
        }

        return null;
    }

    @Override
    protected final void doWhenException(Throwable t) {
        // An exception gets the same failure toast as a failed logout.
        CommonUtils.toast("com_taobao_tae_sdk_logout_fail_message");
    }
}
