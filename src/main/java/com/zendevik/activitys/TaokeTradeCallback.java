/*
 * Reports the outcome of an Alibaba trade flow started by TypeGoodsItemClickListener as short
 * toasts on that listener's CommuTypeGoodsList activity.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;

class TaokeTradeCallback implements TradeProcessCallback{

	final TypeGoodsItemClickListener owner;
	TaokeTradeCallback(TypeGoodsItemClickListener owner){
		this.owner=owner;
	}
		
	@Override
	public void onFailure(int code, String msg) {
		   // Only a failed order-result query gets the "confirming the order failed" message;
		   // every other failure code is shown as a cancelled trade.
		   if(code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code){  
			   Toast.makeText(owner.owner, "确认交易订单失败", Toast.LENGTH_SHORT).show();
	        }else{
	        	 Toast.makeText(owner.owner, "交易取消", Toast.LENGTH_SHORT).show();
	        }  
		
	}

	@Override
	public void onPaySuccess(TradeResult result) {
		
		 Toast.makeText(owner.owner, "支付成功", Toast.LENGTH_SHORT).show();
		
	}

}
