/*
 * Stand-in for the Alibaba trade SDK's SessionListener: told when the user signs in or out.
 */
package com.alibaba.sdk.android.session;

import com.alibaba.sdk.android.session.model.Session;

public interface SessionListener {
    void onStateChanged(Session session);
}
