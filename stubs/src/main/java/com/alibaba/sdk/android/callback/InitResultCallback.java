/*
 * Stand-in for the Alibaba trade SDK's InitResultCallback: told when AlibabaSDK.asyncInit is done.
 */
package com.alibaba.sdk.android.callback;

public interface InitResultCallback extends FailureCallback {
    void onSuccess();
}
