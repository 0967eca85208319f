/*
 * Runnable that opens an item page in cart mode once the SDK wait step hands it control. It holds
 * every argument of the add-to-cart call and passes them on unchanged to TradeNavigator.openItem.
 */
package com.alibaba.sdk.android.trade.cart;

import android.app.Activity;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;

import java.util.Map;

final class OpenItemTask extends AbsRunnable {
    final CartServiceImpl owner;
    final Activity activity;
    final TradeProcessCallback callback;
    final String title;
    final String itemId;
    final Map extras;
    final TaokeParams taokeParams;
    /**
     * Passed to TradeNavigator.openItem as its taokeUrl argument.
     */
    final String trackingName;

    OpenItemTask(CartServiceImpl owner, Activity activity, TradeProcessCallback callback, String title, String itemId, Map extras,
                 TaokeParams taokeParams, String trackingName) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.title = title;
        this.itemId = itemId;
        this.extras = extras;
        this.taokeParams = taokeParams;
        this.trackingName = trackingName;
    }

    @Override
    public final void runWithoutException() {
        // Checking the item ID, reporting failure to the callback and starting the activity all
        // happen inside TradeNavigator.openItem.
        TradeNavigator.openItem(activity, callback, title, itemId, extras, taokeParams, trackingName);
    }
}
