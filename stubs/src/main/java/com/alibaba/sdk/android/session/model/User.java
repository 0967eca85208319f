/*
 * Stand-in for the Alibaba trade SDK's User: the signed-in Taobao user (id, nick, avatar).
 */
package com.alibaba.sdk.android.session.model;

import java.io.Serializable;

public class User implements Serializable {
    public String id;
    public String nick;
    public String avatarUrl;
}
