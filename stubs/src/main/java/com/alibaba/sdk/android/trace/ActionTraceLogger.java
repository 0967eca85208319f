/*
 * Stand-in for the Alibaba trade SDK's ActionTraceLogger: logs one action's parameters, its outcome
 * and how long it took to Android's log.
 */
package com.alibaba.sdk.android.trace;

import android.util.Log;

import java.util.Map;

public final class ActionTraceLogger {
    private final String tag;
    private Map<String, String> infos;
    private long begin;

    ActionTraceLogger(String module, String action) {
        this.tag = module + "." + action;
    }

    public ActionTraceLogger infos(Map<String, String> infos) {
        this.infos = infos;
        return this;
    }

    public ActionTraceLogger begin() {
        begin = System.currentTimeMillis();
        Log.d(tag, "begin " + infos);
        return this;
    }

    public void success(String key, Object value) {
        Log.d(tag, "success in " + (System.currentTimeMillis() - begin) + " ms, " + key + "=" + value);
    }

    public void failed(String key, Throwable t) {
        Log.w(tag, "failed, " + key + "=" + t);
    }
}
