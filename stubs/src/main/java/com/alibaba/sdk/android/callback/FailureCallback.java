/*
 * Stand-in for the Alibaba trade SDK's FailureCallback: told a failure's code and message.
 */
package com.alibaba.sdk.android.callback;

public interface FailureCallback {
    void onFailure(int code, String msg);
}
