/*
 * Stand-in for the Alibaba trade SDK's AfterRefreshTask: reloads the page of a
 * RefreshSessionTask once the session was refreshed.
 */
package com.alibaba.sdk.android.session.refresh;

final class AfterRefreshTask implements Runnable {
    private final RefreshSessionTask task;

    AfterRefreshTask(RefreshSessionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.webView.reload();
    }
}
