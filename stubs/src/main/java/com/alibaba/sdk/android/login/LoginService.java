/*
 * Stand-in for the Alibaba trade SDK's LoginService: Taobao sign-in.
 */
package com.alibaba.sdk.android.login;

import android.app.Activity;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.SessionListener;

public interface LoginService {
    void showLogin(Activity activity, LoginCallback callback);

    void setSessionListener(SessionListener listener);
}
