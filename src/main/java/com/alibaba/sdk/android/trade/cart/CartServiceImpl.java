/*
 * Validates cart requests and hands each one to a task that runs through
 * CommonUtils.startInitWaitTask under a named label. Adding an item, plain or with Taoke
 * parameters, goes through OpenItemTask, which opens the item page in cart mode. Showing the cart
 * goes through ShowCartTask. Invalid input is reported through the callback's failure path with
 * code 14, and no task is started.
 */
package com.alibaba.sdk.android.trade.cart;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.CartService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.CommonUtils;

import java.util.Map;

/**
 * 购物车接口
 *
 */
public final class CartServiceImpl implements CartService {
    /**
     * Builds the OpenItemTask and starts it under name; the taokeUrl argument is stored in the
     * task and later passed to TradeNavigator.openItem.
     */
    private void startWaitTask(final Activity activity, final TradeProcessCallback callback,
                               final String openItemTitle, String openItemId, Map<String, String> exParams,
                               TaokeParams taoke, final String name, String taokeUrl) {
        final OpenItemTask task = new OpenItemTask(this, activity, callback, openItemTitle, openItemId, exParams,
                taoke, taokeUrl);
        CommonUtils.startInitWaitTask(activity, callback, task, name);
    }

    @Override
    public final void addItem2Cart(final Activity activity, final TradeProcessCallback callback,
                                   final String openItemTitle, final String openItemId, final Map<String, String> exParams) {
        // An empty or null item ID fails at once, so no task is started.
        if (TextUtils.isEmpty(openItemId)) {
            CommonUtils.onFailure(callback, ResultCode.create(14, "openItemId"));
            return;
        }
        // No Taoke parameters are passed, so TradeNavigator skips Taoke tracking for this item.
        startWaitTask(activity, callback, openItemTitle, openItemId, exParams, null, "api_addItem2Cart", "CartService.addItem2Cart");
    }

    @Override
    public final void addTaoKeItem2Cart(final Activity activity, final TradeProcessCallback callback,
                                        final String openItemTitle, final String openItemId, final Map<String, String> exParams,
                                        TaokeParams taoke) {
        // Taoke requests need non-null Taoke parameters with a non-empty pid, as well as an item
        // ID.
        if (taoke == null || TextUtils.isEmpty(taoke.pid) || TextUtils.isEmpty(openItemId)) {
            CommonUtils.onFailure(callback, ResultCode.create(14, "openItemId, taokeParams, taokeParams.pid"));
            return;
        }
        startWaitTask(activity, callback, openItemTitle, openItemId, exParams, taoke, "api_addTaoKeItem2Cart", "CartService.addTaoKeItem2Cart");
    }

    @Override
    public final void showCart(final Activity activity, final TradeProcessCallback callback) {
        // No input is checked here; the task only needs the activity and the callback.
        CommonUtils.startInitWaitTask(activity, callback, new ShowCartTask(this, callback, activity), "api_showCart");
    }
}
