/*
 * Runs a single-item taoke order in this order: check the pid, convert the item, request a confirm
 * page for a one-item list, open it, then report the item. Each failed step ends the run early. So
 * the report is made only after the open call.
 */
package com.alibaba.sdk.android.trade.order.task;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.impl.TaokeReporter;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.trade.impl.TradeNavigator;
import com.alibaba.sdk.android.trade.model.H5ConfirmPageUrlResp;
import com.alibaba.sdk.android.trade.model.InternalOrderItem;
import com.alibaba.sdk.android.trade.model.OrderItem;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.ResourceUtils;

import java.util.ArrayList;

final class ConfirmTaokeOrderRunnable
  implements Runnable
{
  final TaokeParams taokeParams;
  final TradeProcessCallback callback;
  final OrderItem orderItem;
  final Activity activity;
  final String sourceTag;

  ConfirmTaokeOrderRunnable(TaokeParams paramTaokeParams, TradeProcessCallback paramTradeProcessCallback, OrderItem paramOrderItem, Activity paramActivity, String paramString)
  {
    taokeParams = paramTaokeParams;
    callback = paramTradeProcessCallback;
    orderItem = paramOrderItem;
    activity = paramActivity;
    sourceTag = paramString;
  }

  @Override
  public final void run()
  {
    // showTaokeOrder does no check of its own, so the pid is checked here when the task runs. On
    // failure, code 14 names both fields.
    if ((taokeParams == null) || (TextUtils.isEmpty(taokeParams.pid)))
    {
      com.alibaba.sdk.android.util.CommonUtils.onFailure(callback, com.alibaba.sdk.android.ResultCode.create(14, new String[] { "taokeParams, taokeParams.pid" }));
      return;
    }
    InternalOrderItem localInternalOrderItem = TradeNavigator.toInternalOrderItem(orderItem, callback);
    // Null means the item could not be converted; the run ends with nothing opened and nothing
    // reported.
    if (localInternalOrderItem == null)
      return;
    // requestConfirmPageUrl takes a list, so the one item is wrapped in a list of capacity one.
    ArrayList localArrayList = new ArrayList(1);
    localArrayList.add(localInternalOrderItem);
    H5ConfirmPageUrlResp localH5ConfirmPageUrlResp = TradeNavigator.requestConfirmPageUrl(localArrayList);
    if (!localH5ConfirmPageUrlResp.success)
    {
      // The failed response is posted to ConfirmTaokeOrderFailedTask, and the return skips the
      // report.
      TradeConfig.executorService.postUITask(new ConfirmTaokeOrderFailedTask(this, localH5ConfirmPageUrlResp));
      return;
    }
    ResourceUtils.getString("com_taobao_tae_sdk_trade_title");
    TradeNavigator.openUrl(activity, callback, localH5ConfirmPageUrlResp.confirmPageURL);
    // The report uses the converted item's id together with the original taoke parameters.
    TaokeReporter.reportItem(localInternalOrderItem.itemId, taokeParams);
  }
}
