/*
 * Reloads the given WebView once login succeeds. A login failure and an exception thrown during
 * the task both show the generic system-error toast instead.
 */
package com.alibaba.sdk.android.login.task;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.sdk.android.util.CommonUtils;

public final class ReloadTask extends LoginTask {
    private WebView webView;

    public ReloadTask(Activity activity, WebView webView) {
        super(activity);
        this.webView = webView;
    }

    @Override
    protected final void onLoginSuccess() {
        webView.reload();
    }

    @Override
    protected final void onLoginFailure(int code, String msg) {
        CommonUtils.toastSystemException();
    }

    @Override
    protected final void doWhenException(Throwable t) {
        CommonUtils.toastSystemException();
    }
}
