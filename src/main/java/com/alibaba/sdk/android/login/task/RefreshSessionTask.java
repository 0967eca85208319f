/*
 * Renews the login session in the background for a WebView and, on success, reloads that WebView
 * on the UI thread through ReloadRunnable. If the refresh token has expired, or the refresh
 * returns REFRESH_SID_EXCEPTION, it shows the login UI instead. Any other result, or an exception,
 * shows the system-error toast.
 */
package com.alibaba.sdk.android.login.task;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.impl.LoginContext;
import com.alibaba.sdk.android.login.impl.LoginServiceImpl;
import com.alibaba.sdk.android.session.CredentialService;
import com.alibaba.sdk.android.task.TaskWithDialog;
import com.alibaba.sdk.android.util.CommonUtils;

public final class RefreshSessionTask extends TaskWithDialog {
    WebView webView;

    public RefreshSessionTask(WebView webView) {
        // The WebView's context must be an Activity, since it is cast and passed to the dialog
        // task; asyncExecute never reads the URL given to execute.
        super((Activity) webView.getContext());
        this.webView = webView;
    }

    @Override
    protected final Object asyncExecute(Object[] params) {
        CredentialService credentialService = LoginContext.credentialService;
        if (credentialService.isRefreshTokenExpired()) {
            LoginServiceImpl.INSTANCE.showLogin(activity);
        } else {
            ResultCode ret = credentialService.refreshSession();
            if (ResultCode.REFRESH_SID_EXCEPTION.equals(ret)) {
                LoginServiceImpl.INSTANCE.showLogin(activity);
            } else if (ResultCode.SUCCESS.equals(ret)) {
                LoginContext.executorService.postUITask(new ReloadRunnable(this));
            } else {
                CommonUtils.toastSystemException();
            }
        }

        return null;
    }

    @Override
    protected final void doWhenException(Throwable t) {
        CommonUtils.toastSystemException();
    }
}
