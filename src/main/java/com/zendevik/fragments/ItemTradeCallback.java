/*
 * Reports the result of the trade flow started by HomeSigleCollItemClickListener, using the outer
 * listener's fragment activity as context. A failure shows one of two toasts depending on the
 * result code. A successful payment records an analytics event and then shows a success toast.
 */
package com.zendevik.fragments;

import android.widget.Toast;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class ItemTradeCallback implements TradeProcessCallback {
    final HomeSigleCollItemClickListener outer;

    ItemTradeCallback(HomeSigleCollItemClickListener homeSigleCollItemClickListener) {
        outer = homeSigleCollItemClickListener;
    }

    @Override
    public void onFailure(int code, String msg) {
        //交易失败回调
        // code :  错误码
        // msg  ： 错误信息
        if ( code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code ) {
            Toast.makeText(outer.fragment.getActivity(), "确认交易订单失败", Toast.LENGTH_SHORT).show();
        } else {//其它支付错误
            Toast.makeText(outer.fragment.getActivity(),"交易取消",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaySuccess(TradeResult tradeResult) {
        //交易成功回调

        Map<String, String> map = new HashMap<String, String>();
        map.put("collocation_buy_success","collocation_buy_success");
        // Sends a Umeng event with id "collocation_buy_success", a map holding that same string as
        // both key and value, and a value of 1 per successful payment.
        MobclickAgent.onEventValue(outer.fragment.getActivity(), "collocation_buy_success", map, 1);

        Toast.makeText(outer.fragment.getActivity(),"支付成功",Toast.LENGTH_SHORT).show();
    }
}
