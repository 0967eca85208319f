/*
 * Stand-in for the QQ sign-in SDK's QQAuth (com.tencent.connect.auth), a plain sign-in service:
 * login() signs in at once as this device's stand-in QQ account (its open id kept in
 * SharedPreferences, so it stays the same) with a new access token, and hands the listener,
 * on the main thread, the JSON a sign-in answers (ret, openid, access_token, expires_in).
 * The session is kept per app id while the process lives.
 */
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zendevik.stub.StandInAccount;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class QQAuth {

    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 3600;
    private static final Map<String, QQToken> SESSIONS = new HashMap<String, QQToken>();

    private final Context context;
    private final QQToken token;

    private QQAuth(Context context, QQToken token) {
        this.context = context;
        this.token = token;
    }

    public static synchronized QQAuth createInstance(String appId, Context context) {
        QQToken token = SESSIONS.get(appId);
        if (token == null) {
            token = new QQToken(appId);
            SESSIONS.put(appId, token);
        }
        return new QQAuth(context.getApplicationContext() != null ? context.getApplicationContext() : context, token);
    }

    public boolean isSessionValid() {
        return token.isValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        String openId = StandInAccount.get(context, "qq_sign_in_stand_in", token.getAppId(),
                () -> UUID.randomUUID().toString().replace("-", "").toUpperCase());
        String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        token.set(openId, accessToken, System.currentTimeMillis() + EXPIRES_IN_SECONDS * 1000);
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", 0);
            result.put("openid", openId);
            result.put("access_token", accessToken);
            result.put("expires_in", EXPIRES_IN_SECONDS);
        } catch (JSONException e) {
            listener.onError(new UiError(-1, "sign-in failed", e.getMessage()));
            return -1;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(result);
            }
        });
        return 0;
    }

    public void logout(Context context) {
        token.set(null, null, 0);
    }
}
