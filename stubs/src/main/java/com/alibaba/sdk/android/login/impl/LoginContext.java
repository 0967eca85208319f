/*
 * Stand-in for the Alibaba trade SDK's LoginContext: the credential service and executor the
 * login tasks use.
 */
package com.alibaba.sdk.android.login.impl;

import com.alibaba.sdk.android.session.CredentialService;
import com.alibaba.sdk.android.session.impl.CredentialManager;
import com.alibaba.sdk.android.system.TaskExecutor;

public final class LoginContext {
    public static final CredentialService credentialService = CredentialManager.INSTANCE;
    public static final TaskExecutor executorService = TaskExecutor.INSTANCE;

    private LoginContext() {
    }
}
