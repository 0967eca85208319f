/*
 * Stand-in for the Alibaba trade SDK's executor service: posts work to the main thread.
 */
package com.alibaba.sdk.android.system;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    private Handler uiHandler;

    private TaskExecutor() {
    }

    public void postUITask(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        synchronized (this) {
            if (uiHandler == null) {
                uiHandler = new Handler(Looper.getMainLooper());
            }
        }
        uiHandler.post(task);
    }

    public Looper getDefaultLooper() {
        return Looper.getMainLooper();
    }
}
