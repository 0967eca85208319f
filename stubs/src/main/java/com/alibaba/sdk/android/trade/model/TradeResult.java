/*
 * Stand-in for the Alibaba trade SDK's TradeResult: the orders paid and the orders not paid.
 */
package com.alibaba.sdk.android.trade.model;

import java.io.Serializable;
import java.util.List;

public class TradeResult implements Serializable {
    public List<Long> paySuccessOrders;
    public List<Long> payFailedOrders;
}
