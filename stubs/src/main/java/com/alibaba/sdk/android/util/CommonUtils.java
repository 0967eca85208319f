/*
 * Stand-in for the Alibaba trade SDK's CommonUtils: runs a task on the main thread once the SDK is
 * started (starting it first when the app has not), reports failures to callbacks on the main
 * thread, and shows the SDK's toasts.
 */
package com.alibaba.sdk.android.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.callback.FailureCallback;
import com.alibaba.sdk.android.system.SystemContext;
import com.alibaba.sdk.android.system.TaskExecutor;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static void startInitWaitTask(Activity activity, FailureCallback callback, Runnable task, String apiName) {
        AlibabaSDK.asyncInit(activity, null); // starts the SDK only when it is not yet
        TaskExecutor.INSTANCE.postUITask(task);
    }

    public static void onFailure(FailureCallback callback, ResultCode code) {
        onFailure(callback, code.code, code.message);
    }

    public static void onFailure(final FailureCallback callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        TaskExecutor.INSTANCE.postUITask(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, message);
            }
        });
    }

    public static void toastSystemException() {
        toast("com_taobao_tae_sdk_system_exception");
    }

    public static void toast(final String name) {
        if (SystemContext.appContext == null) {
            return;
        }
        TaskExecutor.INSTANCE.postUITask(new Runnable() {
            @Override
            public void run() {
                Context context = SystemContext.appContext.getAndroidContext();
                Toast.makeText(context, ResourceUtils.getString(name), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
