/*
 * Stand-in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth): what an app signs in with; the
 * stand-in sign-in keeps one account per app key, and needs no redirect address or scope.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
