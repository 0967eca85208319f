/*
 * Stand-in for the Alibaba trade SDK's CredentialManager, a plain credential service: keeps the
 * session and refresh token in memory and, once the SDK is started, in SharedPreferences (as
 * SessionJson writes them); tells the SessionListener on sign-in and sign-out. Refreshing gives
 * a new sid while the refresh token holds.
 */
package com.alibaba.sdk.android.session.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.session.CredentialService;
import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.InternalSession;
import com.alibaba.sdk.android.session.model.LoginResultData;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.Token;
import com.alibaba.sdk.android.system.SystemContext;
import com.alibaba.sdk.android.system.TaskExecutor;
import com.alibaba.sdk.android.system.session.SessionJson;

import java.util.UUID;

public final class CredentialManager implements CredentialService {
    public static final CredentialManager INSTANCE = new CredentialManager();

    private InternalSession session;
    private Token refreshToken;
    private volatile SessionListener sessionListener;

    private CredentialManager() {
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    @Override
    public synchronized Session getSession() {
        return session;
    }

    public synchronized String getReToken() {
        return isRefreshTokenExpired() ? null : refreshToken.value;
    }

    @Override
    public void refreshWhenLogin(LoginResultData data) {
        InternalSession newSession = new InternalSession();
        newSession.sid = data.sid;
        newSession.user = data.user;
        newSession.expireIn = data.expireIn;
        newSession.createTime = System.currentTimeMillis();
        synchronized (this) {
            session = newSession;
            refreshToken = data.refreshToken;
            save();
        }
        notifyListener(newSession);
    }

    @Override
    public ResultCode logout() {
        synchronized (this) {
            if (session == null) {
                return ResultCode.ALREADY_LOGOUT;
            }
            session = null;
            refreshToken = null;
            save();
        }
        notifyListener(new InternalSession());
        return ResultCode.SUCCESS;
    }

    @Override
    public synchronized boolean isRefreshTokenExpired() {
        return refreshToken == null || refreshToken.value == null
                || System.currentTimeMillis() > refreshToken.createTime + refreshToken.expireIn * 1000L;
    }

    @Override
    public synchronized ResultCode refreshSession() {
        if (session == null || isRefreshTokenExpired()) {
            return ResultCode.REFRESH_SID_EXCEPTION;
        }
        session.sid = UUID.randomUUID().toString();
        session.createTime = System.currentTimeMillis();
        save();
        return ResultCode.SUCCESS;
    }

    /** Reads the stored session back; called when the SDK starts. */
    public synchronized void load() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        String sessionJson = prefs.getString("session", null);
        String tokenJson = prefs.getString("refreshToken", null);
        session = sessionJson == null ? null : SessionJson.parseSession(sessionJson);
        refreshToken = tokenJson == null ? null : SessionJson.parseToken(tokenJson);
    }

    private void save() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        prefs.edit()
                .putString("session", session == null ? null : SessionJson.sessionToJson(session))
                .putString("refreshToken", refreshToken == null ? null : SessionJson.tokenToJson(refreshToken))
                .apply();
    }

    private static SharedPreferences prefs() {
        if (SystemContext.appContext == null) {
            return null;
        }
        return SystemContext.appContext.getAndroidContext().getSharedPreferences("alibaba_sdk_session", Context.MODE_PRIVATE);
    }

    private void notifyListener(final Session changed) {
        final SessionListener listener = sessionListener;
        if (listener != null) {
            TaskExecutor.INSTANCE.postUITask(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(changed);
                }
            });
        }
    }
}
