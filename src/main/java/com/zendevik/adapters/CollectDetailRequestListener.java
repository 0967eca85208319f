/*
 * Receives the goods list for a collected item's detail view. On success it stores the result list
 * in the adapter's goods field and passes that same list, with the given GoodSetAdapter, to
 * fillGoodsAdapter. A null response or payload leaves the adapter untouched, and onRequFail does
 * nothing.
 */
package com.zendevik.adapters;

import com.zendevik.datas.GoodSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;
import java.util.List;

class CollectDetailRequestListener extends JRequestListener<GoodSet> {

	final CollactDetailAdapter adapter;
	private final GoodSetAdapter callback;

	CollectDetailRequestListener(CollactDetailAdapter adapter,
			GoodSetAdapter callback) {
		this.adapter = adapter;
		this.callback = callback;
	}

	@Override
	public void onRequFail(boolean failed, Exception error,
			ReturnData<GoodSet> data) {
	}

	@Override
	public void onRequSuccess(ReturnData<GoodSet> rd) {
		List<GoodSet> relegoods = new ArrayList<GoodSet>();
		if (rd != null && rd.getAddDatas() != null) {
			adapter.goods = rd.getAddDatas().getResultlist();
			List<GoodSet> relegoods2 = adapter.goods;
			adapter.fillGoodsAdapter(callback, relegoods2);
		}
	}

}
