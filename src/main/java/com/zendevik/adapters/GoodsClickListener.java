/*
 * Opens a tapped goods item's detail page through the Alibaba trade ItemService, using the item's
 * id and affiliate parameters. TaokeTradeCallback receives the trade result.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.zendevik.datas.GoodSet;

class GoodsClickListener implements View.OnClickListener {
	final GoodsAdapter adapter;
	private final GoodSet good;

	GoodsClickListener(GoodsAdapter adapter, GoodSet good) {
		this.adapter = adapter;
		this.good = good;
	}

	@Override
	public void onClick(View v) {
		// The SDK gets getMingId as the item id. The adapter context is cast to Activity, so the
		// adapter must be built with one.
		long longGoodId = good.getMingId();
		TaeWebViewUiSettings uiSettings = new TaeWebViewUiSettings();
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";
		taokeParams.unionId = "null";
		AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByItemId((Activity) adapter.context,
				new TaokeTradeCallback(this), uiSettings, longGoodId, 1,
				null, taokeParams);
	}

}
