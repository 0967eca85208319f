/*
 * Opens promotion pages and e-ticket detail pages from an activity. Each public call builds a
 * small AbsRunnable task and hands it, along with a name string, to CommonUtils.startInitWaitTask.
 * showPromotions checks its arguments and builds the whole target URL before the task exists, so
 * the task only has to navigate.
 */
package com.alibaba.sdk.android.trade.promotion;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.callback.FailureCallback;
import com.alibaba.sdk.android.trade.PromotionService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.util.CommonUtils;

public final class PromotionServiceImpl implements PromotionService {

    @Override
    public final void showETicketDetail(final Activity context, final long eTicketId, final TradeProcessCallback callback) {
        CommonUtils.startInitWaitTask(context, callback, new ShowETicketDetailTask(this, context, callback, eTicketId), "api_showETicketDetail");
    }

    @Override
    public final void showPromotions(Activity activity, String pageType, String pageParam, FailureCallback callback) {
        Uri.Builder builder = Uri.parse(TradeConfig.PROMOTION_URL).buildUpon();
        // Both type and param are required; if either is null or empty, the callback gets code 14
        // naming both, and no task is started.
        if (TextUtils.isEmpty(pageType) || TextUtils.isEmpty(pageParam)) {
            ResultCode code = ResultCode.create(14, "type, param");
            CommonUtils.onFailure(callback, code);
            return;
        }
        // Any type other than shop or auction adds no query parameter, leaving the bare promotion
        // URL.
        if ("shop".equals(pageType)) {
            // type值：shop，参数param作为sn传递
            builder.appendQueryParameter("sn", pageParam);
        } else if ("auction".equals(pageType)) {
            // 商品详情页-活动页，type值：auction，参数param为：商品id
            Long itemId = TradeConfig.ITEM_ID_PARSER.analyzeItemId(pageParam);
            // If no item id can be parsed from param, the call fails with code 651 before any task
            // starts.
            if (itemId == null) {
                CommonUtils.onFailure(callback, ResultCode.create(651));
                return;
            }
            builder.appendQueryParameter("itid", itemId.toString());
        }
        // The failure callback is not passed on here, so it only ever hears about argument errors.
        CommonUtils.startInitWaitTask(activity, null, new ShowPromotionsTask(this, activity, builder), "api_showPromotions");
    }
}
