/*
 * Adds user identity and profile strings to the error code inherited from WxResponse.
 */
package com.zendevik.gouchao.wxapi;

public class AuthInfo extends WxResponse{
    public String openId;
    public String nickname;
    public String country;
    public String city;
    public String avatar;
}
