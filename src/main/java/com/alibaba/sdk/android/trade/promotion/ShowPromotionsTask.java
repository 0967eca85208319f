/*
 * Runnable that opens the promotion URL assembled by PromotionServiceImpl.
 */
package com.alibaba.sdk.android.trade.promotion;

import android.app.Activity;
import android.net.Uri;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.impl.TradeNavigator;

final class ShowPromotionsTask extends AbsRunnable {

    final PromotionServiceImpl owner;
    final Activity activity;
    final Uri.Builder builder;

    ShowPromotionsTask(PromotionServiceImpl owner, Activity activity, Uri.Builder builder) {
        this.owner = owner;
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public final void runWithoutException() {
        // Navigates with a null callback, so the outcome of the page is reported to no one;
        // builder.toString() yields the URL with its appended query parameters.
        TradeNavigator.INSTANCE.navigate(activity, null, builder.toString());
    }
}
