/*
 * A response's numeric error code and its type (WxLoginHelper.TYPE_AUTH for a finished sign-in).
 */
package com.zendevik.gouchao.wxapi;

public class WxResponse {
 public int errCode;
 public int type;
}
