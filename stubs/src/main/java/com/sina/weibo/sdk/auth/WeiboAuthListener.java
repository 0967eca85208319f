/*
 * Stand-in for the Weibo SDK's WeiboAuthListener (com.sina.weibo.sdk.auth): told the result of a
 * sign-in; onComplete gets the token values (uid, access_token, expires_in, refresh_token).
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
