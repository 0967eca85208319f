/*
 * Stand-in for the Alibaba trade SDK's RpcContext: where request ids get their token from. There
 * is no user tracker here; the security token is the sid of the signed-in session (none when
 * signed out).
 */
package com.alibaba.sdk.android.rpc.impl;

import com.alibaba.sdk.android.session.impl.CredentialManager;
import com.alibaba.sdk.android.session.model.InternalSession;

public final class RpcContext {
    public interface UserTrackerProvider {
        String getUserTrackerId();
    }

    public interface SecurityTokenProvider {
        String getSecurityToken();
    }

    public static volatile UserTrackerProvider userTrackerProvider;

    public static volatile SecurityTokenProvider securityTokenProvider = new SecurityTokenProvider() {
        @Override
        public String getSecurityToken() {
            InternalSession session = (InternalSession) CredentialManager.INSTANCE.getSession();
            return session == null ? null : session.sid;
        }
    };

    private RpcContext() {
    }
}
