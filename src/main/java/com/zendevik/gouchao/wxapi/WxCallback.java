/*
 * A callback that gets a response and result pair, then a separate completion signal.
 */
package com.zendevik.gouchao.wxapi;

public interface WxCallback {
    public void onResponse(WxResponse rsp, WxResult result);

    public void onCompleted();
}
