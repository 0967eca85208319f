/*
 * Turns the caller's order items into internal items, asks for a confirm page URL for them and
 * opens it. If the request fails, the response goes to ConfirmOrderFailedTask, posted as a UI
 * task.
 */
package com.alibaba.sdk.android.trade.order.task;

import android.app.Activity;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.trade.impl.TradeNavigator;
import com.alibaba.sdk.android.trade.model.H5ConfirmPageUrlResp;
import com.alibaba.sdk.android.trade.model.InternalOrderItem;
import com.alibaba.sdk.android.util.ResourceUtils;

import java.util.List;

final class ConfirmOrderRunnable
  implements Runnable
{
  final List orderItems;
  final TradeProcessCallback callback;
  final Activity activity;

  ConfirmOrderRunnable(List paramList, TradeProcessCallback paramTradeProcessCallback, Activity paramActivity)
  {
    orderItems = paramList;
    callback = paramTradeProcessCallback;
    activity = paramActivity;
  }

  @Override
  public final void run()
  {
    List<InternalOrderItem> localList = TradeNavigator.toInternalOrderItems(orderItems, callback);
    // A null list means the conversion failed, so this method stops with no request and nothing
    // opened.
    if (localList != null)
    {
      H5ConfirmPageUrlResp localH5ConfirmPageUrlResp = TradeNavigator.requestConfirmPageUrl(localList);
      // On success the URL opens with the stored activity and callback. Otherwise the response is
      // posted through postUITask to ConfirmOrderFailedTask.
      if (localH5ConfirmPageUrlResp.success)
      {
        ResourceUtils.getString("com_taobao_tae_sdk_trade_title");
        TradeNavigator.openUrl(activity, callback, localH5ConfirmPageUrlResp.confirmPageURL);
      }
      else
        TradeConfig.executorService.postUITask(new ConfirmOrderFailedTask(this, localH5ConfirmPageUrlResp));
    }
  }
}
