/*
 * Stand-in for the Alibaba trade SDK's Token: a token value, when it was made and for how many
 * seconds it holds.
 */
package com.alibaba.sdk.android.session.model;

public class Token {
    public String value;
    public long createTime;
    public int expireIn;
}
