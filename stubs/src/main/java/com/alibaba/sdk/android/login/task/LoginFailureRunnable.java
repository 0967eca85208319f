/*
 * Stand-in for the Alibaba trade SDK's LoginFailureRunnable: tells a LoginTask, on the main
 * thread, the code and message of a failed sign-in.
 */
package com.alibaba.sdk.android.login.task;

import com.alibaba.sdk.android.model.Result;

final class LoginFailureRunnable implements Runnable {
    private final LoginTask task;
    private final int code;
    private final Result result;

    LoginFailureRunnable(LoginTask task, int code, Result result) {
        this.task = task;
        this.code = code;
        this.result = result;
    }

    @Override
    public void run() {
        task.onLoginFailure(code, result.message);
    }
}
