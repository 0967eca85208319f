/*
 * Reports the outcome of a trade started by GoodsClickListener as short toasts, using the
 * adapter's context reached through the listener.
 */
package com.zendevik.adapters;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class TaokeTradeCallback implements TradeProcessCallback {
	final GoodsClickListener listener;

	TaokeTradeCallback(GoodsClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(int resultCode, String tradeId) {
		// Only the order-query exception code gets its own message; every other failure code
		// shares one other message.
		if (resultCode == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
			Toast.makeText(listener.adapter.context, "确认交易订单失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(listener.adapter.context, "交易取消", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPaySuccess(TradeResult tradeResult) {
		// A success logs a collocation_buy_success analytics event with value 1 before showing the
		// toast.
		Map<String, String> map = new HashMap<>();
		map.put("collocation_buy_success", "collocation_buy_success");
		MobclickAgent.onEventValue(listener.adapter.context, "collocation_buy_success", map, 1);
		Toast.makeText(listener.adapter.context, "支付成功", Toast.LENGTH_SHORT).show();
	}

}
