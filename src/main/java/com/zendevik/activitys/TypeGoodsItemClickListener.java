/*
 * Opens the Taobao item page for a tapped goods row through the Alibaba SDK ItemService, passing
 * taoke parameters and a TaokeTradeCallback that reports the trade result.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

class TypeGoodsItemClickListener implements AdapterView.OnItemClickListener {

	final CommuTypeGoodsList owner;
	TypeGoodsItemClickListener(CommuTypeGoodsList owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Taps before goods are loaded do nothing.
		if(owner.goods!=null){
			// position indexes owner.goods directly, so the list must show exactly those items in
			// that order.
			Long mingId= owner.goods.get(position).getMingId();
			TaeWebViewUiSettings taeWebViewUiSettings=new TaeWebViewUiSettings();
			  TaokeParams params = new TaokeParams();

			  params.pid="YOUR_TAOKE_PID";
			  params.unionId = "null";
			  AlibabaSDK.getService(ItemService.class)
			  .showTaokeItemDetailByItemId(owner, 
					  new TaokeTradeCallback(this),
					  taeWebViewUiSettings, mingId, 1,
			                    null, params); 

		}
	}

}
