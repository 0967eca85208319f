/*
 * Stand-in for the Alibaba trade SDK's InitWaitTask: behind the progress dialog, starts the SDK if
 * the app has not and then runs the given task in the background; failures go to failureCallback
 * through doWhenException.
 */
package com.alibaba.sdk.android.task;

import android.app.Activity;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.FailureCallback;

public abstract class InitWaitTask extends TaskWithDialog {
    protected final FailureCallback failureCallback;
    private final Runnable task;

    public InitWaitTask(Activity activity, FailureCallback failureCallback, Runnable task, String apiName) {
        super(activity);
        this.failureCallback = failureCallback;
        this.task = task;
    }

    @Override
    protected Object asyncExecute(Object[] params) {
        AlibabaSDK.asyncInit(activity, null); // starts the SDK only when it is not yet
        task.run();
        return null;
    }
}
