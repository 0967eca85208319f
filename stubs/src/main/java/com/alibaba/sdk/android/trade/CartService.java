/*
 * Stand-in for the Alibaba trade SDK's CartService: the cart.
 */
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;

import java.util.Map;

public interface CartService {
    void addItem2Cart(Activity activity, TradeProcessCallback callback, String openItemTitle, String openItemId,
                      Map<String, String> exParams);

    void addTaoKeItem2Cart(Activity activity, TradeProcessCallback callback, String openItemTitle, String openItemId,
                           Map<String, String> exParams, TaokeParams taoke);

    void showCart(Activity activity, TradeProcessCallback callback);
}
