/*
 * Starts TradeWebViewActivity for the cart page or an item page, always with
 * RequestCode.OPEN_H5_TRADE, so results come back through the starting Activity. openItem builds
 * the item URL from the configured format, fails with code 651 when no numeric item ID can be
 * found, and records Taoke tracking when Taoke parameters are given.
 */
package com.alibaba.sdk.android.trade.cart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.system.RequestCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.impl.TaokeTracker;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.ui.TradeWebViewActivity;
import com.alibaba.sdk.android.util.CommonUtils;
import com.alibaba.sdk.android.util.HttpHelper;
import com.alibaba.sdk.android.util.ResourceUtils;

import java.util.Map;

/**
 * 交易导航器，完成不同交易流程的页面跳转
 *
 */
public class TradeNavigator {
    public static final String logTag = TradeNavigator.class.getSimpleName();
    public static final TradeNavigator INSTANCE = new TradeNavigator();

    private TradeNavigator() {
    }

    /**
     * 打开购物车
     */
    public static void openCart(final Activity activity) {
        Intent intent = new Intent(activity, TradeWebViewActivity.class);
        intent.putExtra("url", TradeConfig.cartUrl);
        intent.putExtra("title", ResourceUtils.getString("com_taobao_tae_sdk_cart_title"));
        activity.startActivityForResult(intent, RequestCode.OPEN_H5_TRADE);
    }

    /**
     * Sets the shared trade callback before checking anything, so it is replaced even when the
     * call then fails.
     */
    public static void openItem(final Activity activity, final TradeProcessCallback tradeProcessCallback,
                                final String openItemTitle, final String openItemId, final Map<String, String> exParams,
                                TaokeParams taoke, String taokeUrl) {
        String url = null;

        CallbackContext.tradeProcessCallback = tradeProcessCallback;

        if (openItemId != null) {
            Long itemId = TradeConfig.itemIdAnalyzer.analyzeItemId(openItemId);
            if (itemId != null) {
                // A null exParams map adds an empty string in the format's parameter slot.
                String params = exParams == null ? "" : HttpHelper.encodeRequest(exParams);
                // Adds action_tae=cart and from_tae=true and sets the fragment to "sku"; for item
                // 123 the URL is the formatted URL plus "?action_tae=cart&from_tae=true#sku", or
                // "&…" when a query is already present.
                url = Uri.parse(String.format(TradeConfig.cartItemUrlFormat, itemId, params))
                        .buildUpon().appendQueryParameter("action_tae", "cart")
                        .appendQueryParameter("from_tae", "true").fragment("sku").build().toString();
            }
        }

        if (url == null) {
            // A null ID and an ID the analyzer cannot parse both end here.
            CommonUtils.onFailure(tradeProcessCallback, ResultCode.create(651, new Object[0]));
        } else {
            if (taoke != null) {
                // The ID is parsed again here because the earlier local variable is out of scope.
                Long itemId = TradeConfig.itemIdAnalyzer.analyzeItemId(openItemId);
                if (itemId != null) {
                    TaokeTracker.INSTANCE.track(itemId, url, taoke, taokeUrl);
                }
            }

            Intent intent = new Intent(activity, TradeWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", openItemTitle);
            activity.startActivityForResult(intent, RequestCode.OPEN_H5_TRADE);
        }
    }
}
