/*
 * Logs out through the credential service when run. On success it posts a LogoutSuccessRunnable to
 * the UI thread. Any other result code is passed to the callback through CommonUtils.onFailure.
 */
package com.alibaba.sdk.android.login.task;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.login.impl.LoginContext;
import com.alibaba.sdk.android.util.CommonUtils;

final class LogoutRunnable implements Runnable {
    final LogoutCallback callback;

    LogoutRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        ResultCode ret = LoginContext.credentialService.logout();
        if (ResultCode.SUCCESS.equals(ret)) {
            LoginContext.executorService.postUITask(new LogoutSuccessRunnable(this));
        } else {
            CommonUtils.onFailure(callback, ret);
        }
    }
}
