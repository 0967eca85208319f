/*
 * Init-wait task for a multi-item order. The superclass gets a ConfirmOrderRunnable and the api
 * tag "api_showOrder", and this class turns any exception into a logged failure.
 */
package com.alibaba.sdk.android.trade.order.task;

import android.app.Activity;

import com.alibaba.sdk.android.task.InitWaitTask;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.OrderItem;

import java.util.List;

public final class ShowOrderTask extends InitWaitTask
{
  public ShowOrderTask(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, List<OrderItem> paramList)
  {
    super(paramActivity, paramTradeProcessCallback, new ConfirmOrderRunnable(paramList, paramTradeProcessCallback, paramActivity), "api_showOrder");
  }

  @Override
  protected final void doWhenException(Throwable paramThrowable)
  {
    // Wraps the exception text in message 10008 and logs it under "trade" with the throwable. That
    // message's code and text are then sent to the failure callback.
    com.alibaba.sdk.android.message.Message localMessage = com.alibaba.sdk.android.message.Message.create(10008, paramThrowable.getMessage());
    com.alibaba.sdk.android.trace.AliSDKLogger.log("trade", localMessage, paramThrowable);
    com.alibaba.sdk.android.util.CommonUtils.onFailure(failureCallback, localMessage.code, localMessage.message);
  }
}
