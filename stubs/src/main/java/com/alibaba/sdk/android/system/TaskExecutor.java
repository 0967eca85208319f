/*
 * Stand-in for the Alibaba trade SDK's executor service: runs work on a background pool or posts it
 * to the main thread.
 */
package com.alibaba.sdk.android.system;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService pool = Executors.newCachedThreadPool();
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

    public void postTask(Runnable task) {
        pool.execute(task);
    }

    public Looper getDefaultLooper() {
        return Looper.getMainLooper();
    }
}
