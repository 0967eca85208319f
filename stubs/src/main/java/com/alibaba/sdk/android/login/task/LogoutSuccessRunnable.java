/*
 * Stand-in for the Alibaba trade SDK's LogoutSuccessRunnable: tells the LogoutCallback of a
 * LogoutRunnable that the sign-out is done.
 */
package com.alibaba.sdk.android.login.task;

final class LogoutSuccessRunnable implements Runnable {
    private final LogoutRunnable runnable;

    LogoutSuccessRunnable(LogoutRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.callback.onSuccess();
    }
}
