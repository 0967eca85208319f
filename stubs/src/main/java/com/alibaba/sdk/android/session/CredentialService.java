/*
 * Stand-in for the Alibaba trade SDK's CredentialService: keeps the login session.
 */
package com.alibaba.sdk.android.session;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.session.model.LoginResultData;
import com.alibaba.sdk.android.session.model.Session;

public interface CredentialService {
    Session getSession();

    void refreshWhenLogin(LoginResultData data);

    ResultCode logout();

    boolean isRefreshTokenExpired();

    ResultCode refreshSession();
}
