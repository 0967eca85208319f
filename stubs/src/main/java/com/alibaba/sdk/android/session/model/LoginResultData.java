/*
 * Stand-in for the Alibaba trade SDK's LoginResultData: what a sign-in answers (sid, user, how
 * long the sid holds, refresh token).
 */
package com.alibaba.sdk.android.session.model;

public class LoginResultData {
    public String sid;
    public int expireIn;
    public User user;
    public Token refreshToken;
}
