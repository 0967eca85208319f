/*
 * Forwards the login outcome to a LoginCallback. Success passes the session now held by the
 * credential service, and failure passes the code and message. An exception during the task is
 * reported through CommonUtils.onFailure with result code 10010 and the exception message.
 */
package com.alibaba.sdk.android.login.task;

import android.app.Activity;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.impl.LoginContext;
import com.alibaba.sdk.android.util.CommonUtils;

public final class LoginCallbackTask extends LoginTask {
    private LoginCallback callback;

    public LoginCallbackTask(Activity activity, LoginCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected final void onLoginSuccess() {
        callback.onSuccess(LoginContext.credentialService.getSession());
    }

    @Override
    protected final void onLoginFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }

    @Override
    protected final void doWhenException(Throwable t) {
        CommonUtils.onFailure(callback, ResultCode.create(10010, t.getMessage()));
    }
}
