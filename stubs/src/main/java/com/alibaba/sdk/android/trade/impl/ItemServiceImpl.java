/*
 * Stand-in for the Alibaba trade SDK's ItemService implementation: checks the affiliate pid,
 * reports the affiliate visit and opens the item's page through the trade navigator, whose page
 * tells the callback how it ended. The item type is not used: every item has the same page here.
 */
package com.alibaba.sdk.android.trade.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.task.AbsRunnable;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.CommonUtils;
import com.alibaba.sdk.android.util.HttpHelper;
import com.alibaba.sdk.android.webview.UiSettings;

import java.util.Map;

public final class ItemServiceImpl implements ItemService {
    @Override
    public void showTaokeItemDetailByItemId(final Activity activity, final TradeProcessCallback callback, UiSettings uiSettings,
                                            final long itemId, int itemType, final Map<String, String> exParams,
                                            final TaokeParams taokeParams) {
        if (taokeParams == null || TextUtils.isEmpty(taokeParams.pid)) {
            CommonUtils.onFailure(callback, ResultCode.create(14, "taokeParams, taokeParams.pid"));
            return;
        }
        CommonUtils.startInitWaitTask(activity, callback, new AbsRunnable() {
            @Override
            public void runWithoutException() {
                String url = String.format(TradeConfig.itemDetailUrlFormat, itemId);
                if (exParams != null && !exParams.isEmpty()) {
                    url = url + "&" + HttpHelper.encodeRequest(exParams);
                }
                TaokeReporter.instance.reportItemUrl(itemId, url, taokeParams, "ItemService.showTaokeItemDetailByItemId");
                TradeNavigator.openUrl(activity, callback, url);
            }
        }, "api_showTaokeItemDetailByItemId");
    }
}
