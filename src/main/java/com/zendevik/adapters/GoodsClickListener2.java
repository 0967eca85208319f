/*
 * Opens the Taobao item detail page for one GCGoods when its row is tapped, through the Alibaba
 * trade SDK's ItemService with Taoke parameters. The outcome of the trade flow is reported to a
 * TradeCallback2 built around this listener.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.zendevik.datas.GCGoods;

class GoodsClickListener2 implements View.OnClickListener {

	final MultiTypeAdapter adapter;
	private final GCGoods goods;

	GoodsClickListener2(MultiTypeAdapter adapter, GCGoods gcGoods) {
		this.adapter = adapter;
		this.goods = gcGoods;
	}

	@Override
	public void onClick(View v) {
		// With a null goods, the tap does nothing.
		if (goods != null) {
			Long mingId = goods.getMingId();

			TaeWebViewUiSettings taeSettingsi = new TaeWebViewUiSettings();
			TaokeParams taokeParams = new TaokeParams();
			taokeParams.pid = "YOUR_TAOKE_PID";
			taokeParams.unionId = "null";

			// The adapter's context is cast to Activity, which the MultiTypeAdapter constructors
			// already require.
			AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByItemId((Activity) adapter.context, new TradeCallback2(this), taeSettingsi,
					mingId, 1, null, taokeParams);

		}
	}
}
