/*
 * Stand-in for the Alibaba trade SDK's RequestCode: the request code trade pages are opened with,
 * and the extras their result carries.
 */
package com.alibaba.sdk.android.system;

public final class RequestCode {
    public static final int OPEN_H5_TRADE = 0x7301;
    public static final String EXTRA_TRADE_RESULT = "tradeResult";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_MESSAGE = "message";

    private RequestCode() {
    }
}
