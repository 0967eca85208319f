/*
 * Stand-in for the Alibaba trade SDK's PromotionService: promotion and e-ticket pages.
 */
package com.alibaba.sdk.android.trade;

import android.app.Activity;

import com.alibaba.sdk.android.callback.FailureCallback;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;

public interface PromotionService {
    void showETicketDetail(Activity context, long eTicketId, TradeProcessCallback callback);

    void showPromotions(Activity activity, String pageType, String pageParam, FailureCallback callback);
}
