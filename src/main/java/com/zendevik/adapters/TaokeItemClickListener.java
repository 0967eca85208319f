/*
 * On click, opens the detail page of one goods item through the trade SDK's ItemService. The item
 * id is the item's getMingId value, and TradeCallback reports the outcome. A null goods element
 * makes the click do nothing.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.zendevik.datas.GCGoods;

class TaokeItemClickListener implements View.OnClickListener {
	final GCGoodsAdapter adapter;
	private final GCGoods goods;

	TaokeItemClickListener(GCGoodsAdapter adapter, GCGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		if (goods != null) {
			// 获取商品ID
			Long itemId = goods.getMingId();
			TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
			TaokeParams taokeParams = new TaokeParams();
			taokeParams.pid = "YOUR_TAOKE_PID"; // 填写您申请到的pid
			taokeParams.unionId = "null";
			ItemService service = AlibabaSDK.getService(ItemService.class);
			// The adapter's context is cast to Activity, so the adapter must be built with an
			// Activity, or this throws ClassCastException.
			service.showTaokeItemDetailByItemId((Activity) adapter.context,
					new TradeCallback(this), taeWebViewUiSettings, itemId, 1, null, taokeParams);
		}
	}

}
