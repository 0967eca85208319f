/*
 * Runnable that opens the detail page for one e-ticket and reports to the caller's
 * TradeProcessCallback.
 */
package com.alibaba.sdk.android.trade.promotion;

import android.app.Activity;

import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.trade.impl.TradeNavigator;

final class ShowETicketDetailTask extends AbsRunnable {

    final PromotionServiceImpl owner;
    final Activity activity;
    final TradeProcessCallback callback;
    final long eTicketId;

    ShowETicketDetailTask(PromotionServiceImpl owner, Activity activity, TradeProcessCallback callback, long eTicketId) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.eTicketId = eTicketId;
    }

    @Override
    public final void runWithoutException() {
        // The id goes into the configured URL format as a long. Unlike the promotion task, this
        // one passes the callback to the navigator, so the caller hears how navigation goes.
        TradeNavigator.INSTANCE.navigate(activity, callback, String.format(TradeConfig.E_TICKET_DETAIL_URL_FORMAT, eTicketId));
    }
}
