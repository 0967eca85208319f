/*
 * Stand-in for the Alibaba trade SDK's InternalSession: the session kept by the credential
 * service (sid, user, when made, seconds it holds, other values).
 */
package com.alibaba.sdk.android.session.model;

import java.util.Map;

public class InternalSession implements Session {
    public String sid;
    public User user;
    public long createTime;
    public int expireIn;
    public Map<String, Object> otherInfo;

    @Override
    public User getUser() {
        return user;
    }
}
