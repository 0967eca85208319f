/*
 * Stand-in for the Alibaba trade SDK's TaokeParams: the affiliate (taoke) ids of a purchase.
 */
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {
    public String pid;
    public String unionId;
}
