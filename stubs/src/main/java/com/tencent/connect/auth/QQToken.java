/*
 * Stand-in for the QQ sign-in SDK's QQToken (com.tencent.connect.auth): the signed-in account's
 * open id and access token for one app id.
 */
package com.tencent.connect.auth;

public class QQToken {

    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAt;

    QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    boolean isValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    void set(String openId, String accessToken, long expiresAt) {
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }
}
