/*
 * Holds only a numeric error code for a response; AuthInfo extends it.
 */
package com.zendevik.gouchao.wxapi;

public class WxResponse {
 public int errCode;
}
