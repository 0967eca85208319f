/*
 * Stand-in for the QQ sign-in SDK's Tencent (com.tencent.tauth): shares the sign-in session of
 * QQAuth for the same app id; login() signs in through it unless the session is already valid.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQAuth;

public class Tencent {

    private final QQAuth qqAuth;

    private Tencent(QQAuth qqAuth) {
        this.qqAuth = qqAuth;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(QQAuth.createInstance(appId, context));
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (qqAuth.isSessionValid()) {
            return 0;
        }
        return qqAuth.login(activity, scope, listener);
    }
}
