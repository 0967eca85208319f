/*
 * Stand-in for the Alibaba trade SDK's TraceLoggerManager: hands out an ActionTraceLogger per action.
 */
package com.alibaba.sdk.android.trace;

public final class TraceLoggerManager {
    public static final TraceLoggerManager INSTANCE = new TraceLoggerManager();

    private TraceLoggerManager() {
    }

    public ActionTraceLogger action(int level, String module, String action) {
        return new ActionTraceLogger(module, action);
    }
}
