/*
 * Stand-in for the Alibaba trade SDK's OrderService: ordering items.
 */
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.OrderItem;
import com.alibaba.sdk.android.trade.model.TaokeParams;

import java.util.List;
import java.util.Map;

public interface OrderService {
    void showOrder(Activity activity, TradeProcessCallback callback, List<OrderItem> items);

    void showOrderWithSKU(Activity activity, TradeProcessCallback callback, String skuId, String openItemId,
                          Map<String, String> exParams);

    void showTaoKeOrderWithSKU(Activity activity, TradeProcessCallback callback, String skuId, String openItemId,
                               Map<String, String> exParams, TaokeParams taoke);

    void showTaoKeTvOrderWithSKU(Activity activity, TradeProcessCallback callback, String skuId, String openItemId,
                                 Map<String, String> exParams, TaokeParams taoke);

    void showTaokeOrder(Activity activity, TradeProcessCallback callback, OrderItem item, TaokeParams taoke);

    void showTvOrderWithSKU(Activity activity, TradeProcessCallback callback, String skuId, String openItemId,
                            Map<String, String> exParams);
}
