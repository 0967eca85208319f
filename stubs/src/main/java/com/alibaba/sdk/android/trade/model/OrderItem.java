/*
 * Stand-in for the Alibaba trade SDK's OrderItem: one item of an order as the app gives it.
 */
package com.alibaba.sdk.android.trade.model;

public class OrderItem {
    public String itemId;
    public String skuId;
    public int quantity;
}
