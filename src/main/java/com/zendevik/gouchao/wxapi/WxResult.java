/*
 * Carries one public error code and is the second argument of WxCallback.onSuccess.
 */
package com.zendevik.gouchao.wxapi;

public class WxResult {
    public int errCode;
}
