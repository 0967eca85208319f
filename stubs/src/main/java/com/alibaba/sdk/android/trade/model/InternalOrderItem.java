/*
 * Stand-in for the Alibaba trade SDK's InternalOrderItem: an order item with its parsed item id.
 */
package com.alibaba.sdk.android.trade.model;

public class InternalOrderItem {
    public Long itemId;
    public String skuId;
    public int quantity;
}
