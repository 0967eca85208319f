/*
 * Holds the arguments of a SKU order call so they can run later as a Runnable. When it runs, it
 * passes them on to TaokeOrderLauncher.showTaokeSku.
 */
package com.alibaba.sdk.android.trade.order;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;

import java.util.Map;

final class ShowOrderRunnable
  implements Runnable
{
  final OrderServiceImpl orderService;
  final Activity activity;
  final TradeProcessCallback callback;
  final String skuId;
  final String openItemId;
  final Map extras;
  final TaokeParams taokeParams;
  /**
   * True for the TV calls; it selects the "tvsku" fragment.
   */
  final boolean tvMode;

  ShowOrderRunnable(OrderServiceImpl paramOrderServiceImpl, Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, String paramString1, String paramString2, Map paramMap, TaokeParams paramTaokeParams, boolean paramBoolean)
  {
    orderService = paramOrderServiceImpl;
    activity = paramActivity;
    callback = paramTradeProcessCallback;
    skuId = paramString1;
    openItemId = paramString2;
    extras = paramMap;
    taokeParams = paramTaokeParams;
    tvMode = paramBoolean;
  }

  @Override
  public final void run()
  {
    // openItemId is the value that gets parsed into the item id. The source tag is the same fixed
    // string for all four SKU calls.
    TaokeOrderLauncher.instance.showTaokeSku(activity, callback, openItemId, extras, taokeParams, tvMode, "OrderService.showOrderWithSKU");
  }
}
