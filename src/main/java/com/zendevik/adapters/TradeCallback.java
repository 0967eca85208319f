/*
 * Reports the outcome of a trade SDK purchase started by TaokeItemClickListener, reaching the
 * context through that listener's adapter. A failure shows one toast for the order-query exception
 * code and another for every other code. A paid order records a collocation_buy_success analytics
 * event through MobclickAgent and shows a success toast.
 */
package com.zendevik.adapters;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class TradeCallback implements TradeProcessCallback {
	final TaokeItemClickListener parent;

	TradeCallback(TaokeItemClickListener taokeItemClickListener) {
		parent = taokeItemClickListener;
	}

	@Override
	public void onFailure(int code, String msg) {
		// Only QUERY_ORDER_RESULT_EXCEPTION gets the order-confirm failure message; any other code
		// shows the cancelled message.
		if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
			Toast.makeText(parent.adapter.context, "确认交易订单失败",
					Toast.LENGTH_SHORT).show();
		} else {
			// 交易失败
			Toast.makeText(parent.adapter.context, "交易取消",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPaySuccess(TradeResult tradeResult) {
		Map<String, String> value = new HashMap<String, String>();
		value.put("collocation_buy_success", "collocation_buy_success");
		// The event is recorded with value 1 and a map holding one entry.
		MobclickAgent.onEventValue(parent.adapter.context, "collocation_buy_success", value, 1);
		Toast.makeText(parent.adapter.context, "支付成功",
				Toast.LENGTH_SHORT).show();
	}
}
