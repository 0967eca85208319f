/*
 * Sends each order call down one of two paths. Some calls start an InitWaitTask subclass directly:
 * ShowOrderTask or ShowTaokeOrderTask. The SKU calls instead give a ShowOrderRunnable to
 * CommonUtils.startInitWaitTask. The four SKU calls differ only in whether taoke parameters are
 * required, the api tag and the TV flag. All four end in TaokeOrderLauncher.showTaokeSku.
 */
package com.alibaba.sdk.android.trade.order;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.trade.OrderService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.OrderItem;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.order.task.ShowOrderTask;
import com.alibaba.sdk.android.trade.order.task.ShowTaokeOrderTask;

import java.util.List;
import java.util.Map;

public final class OrderServiceImpl
    implements OrderService
{
  /**
   * Shared path for the SKU calls. It wraps every argument in a ShowOrderRunnable and gives it,
   * with the api tag, to startInitWaitTask instead of calling the launcher directly.
   */
  private void showOrderAfterInit(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, String paramString1, String paramString2, Map<String, String> paramMap, TaokeParams paramTaokeParams, String paramString3, boolean paramBoolean)
  {
    com.alibaba.sdk.android.util.CommonUtils.startInitWaitTask(paramActivity, paramTradeProcessCallback, new ShowOrderRunnable(this, paramActivity, paramTradeProcessCallback, paramString1, paramString2, paramMap, paramTaokeParams, paramBoolean), paramString3);
  }

  @Override
  public final void showOrder(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, List<OrderItem> paramList)
  {
    // Multi-item order; the task wraps a ConfirmOrderRunnable that asks for one confirm page
    // covering the whole list.
    new ShowOrderTask(paramActivity, paramTradeProcessCallback, paramList).execute(new Void[0]);
  }

  @Override
  public final void showOrderWithSKU(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, String paramString1, String paramString2, Map<String, String> paramMap)
  {
    // No taoke parameters and no TV flag, so the launcher's check only needs a non-empty
    // openItemId.
    showOrderAfterInit(paramActivity, paramTradeProcessCallback, paramString1, paramString2, paramMap, null, "api_showOrderWithSKU", false);
  }

  @Override
  public final void showTaoKeOrderWithSKU(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, String paramString1, String paramString2, Map<String, String> paramMap, TaokeParams paramTaokeParams)
  {
    // The taoke calls check the params, the pid and openItemId before anything is scheduled. On
    // failure the callback gets code 14 and no task starts.
    if ((paramTaokeParams == null) || (TextUtils.isEmpty(paramTaokeParams.pid)) || (TextUtils.isEmpty(paramString2)))
    {
      com.alibaba.sdk.android.util.CommonUtils.onFailure(paramTradeProcessCallback, com.alibaba.sdk.android.ResultCode.create(14, new String[] { "openItemId, taokeParams, taokeParams.pid" }));
      return;
    }
    showOrderAfterInit(paramActivity, paramTradeProcessCallback, paramString1, paramString2, paramMap, paramTaokeParams, "api_showTaokeOrderWithSKU", false);
  }

  @Override
  public final void showTaoKeTvOrderWithSKU(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, String paramString1, String paramString2, Map<String, String> paramMap, TaokeParams paramTaokeParams)
  {
    if ((paramTaokeParams == null) || (TextUtils.isEmpty(paramTaokeParams.pid)) || (TextUtils.isEmpty(paramString2)))
    {
      com.alibaba.sdk.android.util.CommonUtils.onFailure(paramTradeProcessCallback, com.alibaba.sdk.android.ResultCode.create(14, new String[] { "taokeParams,taokeParams.pid,openItemId" }));
      return;
    }
    // Same as the taoke SKU order except the TV flag is true, which makes the fragment "tvsku".
    showOrderAfterInit(paramActivity, paramTradeProcessCallback, paramString1, paramString2, paramMap, paramTaokeParams, "api_showTaokeTvOrderWithSKU", true);
  }

  @Override
  public final void showTaokeOrder(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, OrderItem paramOrderItem, TaokeParams paramTaokeParams)
  {
    // Single item with taoke parameters. The pid is checked later, inside
    // ConfirmTaokeOrderRunnable, not here.
    new ShowTaokeOrderTask(paramActivity, paramTradeProcessCallback, paramOrderItem, paramTaokeParams, "OrderService.showTaokeOrder").execute(new Void[0]);
  }

  @Override
  public final void showTvOrderWithSKU(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, String paramString1, String paramString2, Map<String, String> paramMap)
  {
    // TV call without taoke parameters, so only openItemId is required by the launcher.
    showOrderAfterInit(paramActivity, paramTradeProcessCallback, paramString1, paramString2, paramMap, null, "api_showTvOrderWithSKU", true);
  }
}
