/*
 * Stand-in for the Alibaba trade SDK's LogoutCallback: told when a sign-out is done.
 */
package com.alibaba.sdk.android.login.callback;

import com.alibaba.sdk.android.callback.FailureCallback;

public interface LogoutCallback extends FailureCallback {
    void onSuccess();
}
