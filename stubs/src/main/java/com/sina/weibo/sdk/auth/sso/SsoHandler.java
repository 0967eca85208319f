/*
 * Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso), a plain sign-in service:
 * authorize() signs in at once as this device's stand-in Weibo account (its numeric uid kept in
 * SharedPreferences, so it stays the same) with a new access token, which AsyncWeiboRunner then
 * accepts, and hands the listener the token values on the main thread. No other app or web page
 * is opened, so authorizeCallBack has no answer to wait for.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.zendevik.stub.StandInAccount;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {

    private static final long EXPIRES_IN_SECONDS = 30L * 24 * 3600;
    private static final String PREFS = "weibo_sign_in_stand_in";

    private final Activity activity;
    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(final WeiboAuthListener listener) {
        Context app = activity.getApplicationContext();
        String uid = StandInAccount.get(app, PREFS, "uid:" + authInfo.getAppKey(),
                () -> String.valueOf(1000000000L + (long) (new Random().nextDouble() * 8999999999L)));
        String token = UUID.randomUUID().toString().replace("-", "");
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("token:" + token, uid).apply(); // for AsyncWeiboRunner
        final Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", token);
        values.putString("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(values);
            }
        });
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
