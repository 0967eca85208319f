/*
 * A callback that gets a response and result pair on success, or a failure signal.
 */
package com.zendevik.gouchao.wxapi;

public interface WxCallback {
    public void onSuccess(WxResponse rsp, WxResult result);

    public void onFailure();
}
