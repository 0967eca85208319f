/*
 * Refreshes the login session on a background thread while a dialog is shown, for a given WebView.
 * A success or a REFRESH_SID_EXCEPTION result both post an AfterRefreshTask to the UI thread. Any
 * other result, or an exception during the refresh, shows the system exception toast instead.
 */
package com.alibaba.sdk.android.session.refresh;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.session.impl.CredentialManager;
import com.alibaba.sdk.android.system.SystemContext;
import com.alibaba.sdk.android.task.TaskWithDialog;
import com.alibaba.sdk.android.util.CommonUtils;

public final class RefreshSessionTask extends TaskWithDialog {
    /**
     * Kept so the follow-up task on the UI thread can reach the page that asked for the refresh.
     */
    WebView webView;

    public RefreshSessionTask(final WebView webView) {
        // The WebView's context must be an Activity, or this cast throws ClassCastException.
        super((Activity) webView.getContext());
        this.webView = webView;
    }

    @Override
    protected final Object asyncExecute(Object[] args) {
        ResultCode result = CredentialManager.INSTANCE.refreshSession();
        // REFRESH_SID_EXCEPTION is handled the same way as SUCCESS, so the page still gets its
        // after-refresh step.
        if (ResultCode.REFRESH_SID_EXCEPTION.equals(result) || ResultCode.SUCCESS.equals(result)) {
            SystemContext.taskExecutor.postUITask(new AfterRefreshTask(this));
        }
        //如果失败就弹出系统异常提示
        else {
            CommonUtils.toastSystemException();
        }
        // No value is passed on; the outcome is acted on through the UI task or the toast.
        return null;
    }

    @Override
    protected final void doWhenException(Throwable e) {
        CommonUtils.toastSystemException();
    }
}
