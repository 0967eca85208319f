/*
 * Reloads the RefreshSessionTask's WebView; posted to the UI thread after a successful session
 * refresh.
 */
package com.alibaba.sdk.android.login.task;

final class ReloadRunnable implements Runnable {
    final RefreshSessionTask task;

    ReloadRunnable(RefreshSessionTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.webView.reload();
    }
}
