/*
 * Stand-in for the Alibaba trade SDK's LoginSuccessRunnable: tells a LoginTask, on the main
 * thread, that the sign-in succeeded.
 */
package com.alibaba.sdk.android.login.task;

final class LoginSuccessRunnable implements Runnable {
    private final LoginTask task;

    LoginSuccessRunnable(LoginTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.onLoginSuccess();
    }
}
