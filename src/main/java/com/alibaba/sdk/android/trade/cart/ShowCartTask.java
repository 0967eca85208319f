/*
 * Runnable that stores the caller's trade callback in the shared CallbackContext, then opens the
 * cart page through TradeNavigator.
 */
package com.alibaba.sdk.android.trade.cart;

import android.app.Activity;

import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

final class ShowCartTask extends AbsRunnable {
    final CartServiceImpl owner;
    final TradeProcessCallback callback;
    final Activity activity;

    ShowCartTask(CartServiceImpl owner, TradeProcessCallback callback, Activity activity) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void runWithoutException() {
        // Stored before the page opens, so the trade activity's result can reach this callback.
        CallbackContext.tradeProcessCallback = callback;
        TradeNavigator.openCart(activity);
    }
}
