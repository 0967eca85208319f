/*
 * Fetches the payment outcome for the orders collected by a TradeWebViewActivity while a progress
 * dialog shows, and stores it as that activity's result; an empty lookup or any error becomes
 * result code 10009.
 */
package com.alibaba.sdk.android.trade.result;

import android.app.Activity;

import com.alibaba.sdk.android.message.Message;
import com.alibaba.sdk.android.task.TaskWithDialog;
import com.alibaba.sdk.android.trace.AliSDKLogger;
import com.alibaba.sdk.android.trade.impl.TradeNavigator;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.ui.TradeWebViewActivity;
import com.alibaba.sdk.android.util.ResourceUtils;

import java.util.List;

/**
 * 订单支付结果task
 */
public final class OrderResultTask extends TaskWithDialog {

	public OrderResultTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Object asyncExecute(Object[] params) {

		// The task's activity must be a TradeWebViewActivity, since its orderIds and setResult are
		// used directly.
		TradeWebViewActivity tradeWebViewActivity = (TradeWebViewActivity) this.activity;

		// 获取支付结果
		List<Long> orderIds = tradeWebViewActivity.orderIds;
		TradeResult tradeResult = TradeNavigator.INSTANCE.getTradeResult(orderIds);// getTradeResult可能为null
		// A result counts as empty only when both lists are null; an empty but non-null list is
		// passed through as a real result.
		if (tradeResult == null || (tradeResult.payFailedOrders == null && tradeResult.paySuccessOrders == null)) {
			AliSDKLogger.log("trade", Message.create(10009, "empty orders"));
			tradeWebViewActivity.setResult(10009);
		} else {
			tradeWebViewActivity.setResult(tradeResult);
		}
		return null;
	}

	@Override
	protected void doWhenException(Throwable t) {
		// The error is logged with the throwable's message and mapped to the same 10009 result as
		// an empty lookup.
		AliSDKLogger.log("trade", Message.create(10009, t.getMessage()));
		((TradeWebViewActivity) activity).setResult(10009);
	}
	
	@Override
	protected void doFinally() {
		super.doFinally();
	}

	@Override
	protected void onPreExecute() {
		// 显示进度对话框
		dialogHelper.showProgressDialog(ResourceUtils
				.getString("com_taobao_tae_sdk_trade_confirm_progress_message"));
	}

}
