/*
 * Stand-in for the Alibaba trade SDK's H5ConfirmPageUrlResp: the trade system's answer to a
 * confirm-page request.
 */
package com.alibaba.sdk.android.trade.model;

public class H5ConfirmPageUrlResp {
    public boolean success;
    public String confirmPageURL;
    public String errorCode;
    public String errorMsg;
}
