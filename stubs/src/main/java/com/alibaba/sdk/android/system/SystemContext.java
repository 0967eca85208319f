/*
 * Stand-in for the Alibaba trade SDK's SystemContext: the SDK-wide objects (app context, signing,
 * TOP address, executors). The TOP address is the system property alibaba.topUrl.
 */
package com.alibaba.sdk.android.system;

public final class SystemContext {
    public static volatile AppContext appContext;
    public static final SignatureService signatureService = new SignatureService();
    public static final String topUrl = System.getProperty("alibaba.topUrl", "http://127.0.0.1:8080/router/rest");
    public static final TaskExecutor executorService = TaskExecutor.INSTANCE;
    public static final TaskExecutor taskExecutor = TaskExecutor.INSTANCE;

    private SystemContext() {
    }
}
