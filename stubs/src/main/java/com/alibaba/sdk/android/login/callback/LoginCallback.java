/*
 * Stand-in for the Alibaba trade SDK's LoginCallback: told the session after a sign-in.
 */
package com.alibaba.sdk.android.login.callback;

import com.alibaba.sdk.android.callback.FailureCallback;
import com.alibaba.sdk.android.session.model.Session;

public interface LoginCallback extends FailureCallback {
    void onSuccess(Session session);
}
