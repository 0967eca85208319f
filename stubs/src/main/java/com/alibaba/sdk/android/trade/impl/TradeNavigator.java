/*
 * Stand-in for the Alibaba trade SDK's trade navigator: opens trade pages (with the channel
 * parameters of the project's TradeDataUtils) in TradeWebViewActivity, whose outcome goes to the
 * callback; turns order items into internal ones; makes the confirm page address of an order; and
 * answers a payment lookup: no payment is ever made here, so every order comes back unpaid.
 */
package com.alibaba.sdk.android.trade.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.system.RequestCode;
import com.alibaba.sdk.android.system.TaskExecutor;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.H5ConfirmPageUrlResp;
import com.alibaba.sdk.android.trade.model.InternalOrderItem;
import com.alibaba.sdk.android.trade.model.OrderItem;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.ui.TradeWebViewActivity;
import com.alibaba.sdk.android.trade.url.TradeDataUtils;
import com.alibaba.sdk.android.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class TradeNavigator {
    public static final TradeNavigator INSTANCE = new TradeNavigator();

    private TradeNavigator() {
    }

    public void navigate(Activity activity, TradeProcessCallback callback, String url) {
        openUrl(activity, callback, url);
    }

    public static void openUrl(final Activity activity, final TradeProcessCallback callback, final String url) {
        TaskExecutor.INSTANCE.postUITask(new Runnable() {
            @Override
            public void run() {
                CallbackContext.tradeProcessCallback = callback;
                Intent intent = new Intent(activity, TradeWebViewActivity.class);
                intent.putExtra("url", TradeDataUtils.appendChannelParams(url));
                activity.startActivityForResult(intent, RequestCode.OPEN_H5_TRADE);
            }
        });
    }

    public TradeResult getTradeResult(List<Long> orderIds) {
        if (orderIds == null) {
            return null;
        }
        TradeResult result = new TradeResult();
        result.paySuccessOrders = new ArrayList<Long>();
        result.payFailedOrders = new ArrayList<Long>(orderIds);
        return result;
    }

    public static List<InternalOrderItem> toInternalOrderItems(List<OrderItem> items, TradeProcessCallback callback) {
        if (items == null || items.isEmpty()) {
            CommonUtils.onFailure(callback, ResultCode.create(14, "orderItems"));
            return null;
        }
        List<InternalOrderItem> result = new ArrayList<InternalOrderItem>(items.size());
        for (OrderItem item : items) {
            InternalOrderItem internal = toInternalOrderItem(item, callback);
            if (internal == null) {
                return null;
            }
            result.add(internal);
        }
        return result;
    }

    public static InternalOrderItem toInternalOrderItem(OrderItem item, TradeProcessCallback callback) {
        Long itemId = item == null ? null : TradeConfig.itemIdAnalyzer.analyzeItemId(item.itemId);
        if (itemId == null) {
            CommonUtils.onFailure(callback, ResultCode.create(651));
            return null;
        }
        InternalOrderItem internal = new InternalOrderItem();
        internal.itemId = itemId;
        internal.skuId = item.skuId;
        internal.quantity = item.quantity > 0 ? item.quantity : 1;
        return internal;
    }

    public static H5ConfirmPageUrlResp requestConfirmPageUrl(List<InternalOrderItem> items) {
        H5ConfirmPageUrlResp resp = new H5ConfirmPageUrlResp();
        if (items == null || items.isEmpty()) {
            resp.errorCode = "EMPTY_ORDER";
            resp.errorMsg = "没有要下单的商品";
            return resp;
        }
        StringBuilder buy = new StringBuilder();
        for (InternalOrderItem item : items) {
            if (buy.length() > 0) {
                buy.append(',');
            }
            buy.append(item.itemId).append('_').append(item.quantity).append('_').append(item.skuId == null ? "" : item.skuId);
        }
        resp.success = true;
        resp.confirmPageURL = Uri.parse(TradeConfig.confirmOrderUrl).buildUpon()
                .appendQueryParameter("buyParam", buy.toString()).build().toString();
        return resp;
    }
}
