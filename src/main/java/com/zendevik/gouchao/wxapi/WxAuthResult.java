/*
 * The WeChat user a sign-in ended with: identity and profile strings added to the error code
 * inherited from WxResult (sex "1" = male, "2" = female).
 */
package com.zendevik.gouchao.wxapi;

public class WxAuthResult extends WxResult{
    public String openId;
    public String nickname;
    public String country;
    public String city;
    public String avatar;
    public String sex;

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickname;
    }

    public String getIconUrl() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }
}
