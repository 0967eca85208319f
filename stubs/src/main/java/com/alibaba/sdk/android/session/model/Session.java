/*
 * Stand-in for the Alibaba trade SDK's Session: the signed-in user.
 */
package com.alibaba.sdk.android.session.model;

public interface Session {
    User getUser();
}
