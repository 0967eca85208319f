/*
 * Stand-in for the Alibaba trade SDK's AliSDKLogger: writes to Android's log.
 */
package com.alibaba.sdk.android.trace;

import android.util.Log;

import com.alibaba.sdk.android.message.Message;

public final class AliSDKLogger {
    private AliSDKLogger() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, Message message) {
        Log.w(tag, message.code + " " + message.message);
    }

    public static void log(String tag, Message message, Throwable t) {
        Log.w(tag, message.code + " " + message.message, t);
    }
}
