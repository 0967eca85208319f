/*
 * Init-wait task for a single taoke order. It builds a ConfirmTaokeOrderRunnable from the item,
 * the taoke parameters and the source tag. That runnable goes to the superclass under
 * "api_showTaokeOrder", and exceptions become a logged failure.
 */
package com.alibaba.sdk.android.trade.order.task;

import android.app.Activity;

import com.alibaba.sdk.android.task.InitWaitTask;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.OrderItem;
import com.alibaba.sdk.android.trade.model.TaokeParams;

public final class ShowTaokeOrderTask extends InitWaitTask
{
  public ShowTaokeOrderTask(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, OrderItem paramOrderItem, TaokeParams paramTaokeParams, String paramString)
  {
    super(paramActivity, paramTradeProcessCallback, new ConfirmTaokeOrderRunnable(paramTaokeParams, paramTradeProcessCallback, paramOrderItem, paramActivity, paramString), "api_showTaokeOrder");
  }

  @Override
  protected final void doWhenException(Throwable paramThrowable)
  {
    // Handled as in ShowOrderTask: message 10008 with the exception text, logged under "trade",
    // then sent to the failure callback.
    com.alibaba.sdk.android.message.Message localMessage = com.alibaba.sdk.android.message.Message.create(10008, paramThrowable.getMessage());
    com.alibaba.sdk.android.trace.AliSDKLogger.log("trade", localMessage, paramThrowable);
    com.alibaba.sdk.android.util.CommonUtils.onFailure(failureCallback, localMessage.code, localMessage.message);
  }
}
