/*
 * Stand-in for the Alibaba trade SDK's AbsRunnable: a Runnable whose exceptions are logged, not
 * thrown.
 */
package com.alibaba.sdk.android.task;

import com.alibaba.sdk.android.trace.AliSDKLogger;

public abstract class AbsRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            runWithoutException();
        } catch (Throwable t) {
            AliSDKLogger.e(getClass().getSimpleName(), "task failed: " + t);
        }
    }

    public abstract void runWithoutException();
}
