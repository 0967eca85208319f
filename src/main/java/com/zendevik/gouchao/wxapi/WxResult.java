/*
 * Carries one public error code and is the second argument of WxCallback.onResponse.
 */
package com.zendevik.gouchao.wxapi;

public class WxResult {
    public int errCode;
}
