/*
 * Stand-in for the Alibaba trade SDK's LogoutWebViewRunnable: reloads the page of a LogoutTask
 * after the sign-out, so it shows signed out.
 */
package com.alibaba.sdk.android.login.task;

final class LogoutWebViewRunnable implements Runnable {
    private final LogoutTask task;

    LogoutWebViewRunnable(LogoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.webView.reload();
    }
}
