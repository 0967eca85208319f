/*
 * Network callback for a goods search started by SearchActivity. It stores the returned list and
 * count on the activity and hands the list to showGoodsResult with the adapter given at
 * construction. When nothing usable comes back it shows an empty hint instead of the grid.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.Toast;

import com.zendevik.adapters.MultiTypeAdapter;
import com.zendevik.datas.GCGoods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class GoodsSearchCallback extends JRequestListener<GCGoods> {

	private final MultiTypeAdapter adapter;
	final SearchActivity activity;

	GoodsSearchCallback(SearchActivity activity, MultiTypeAdapter adapter) {
		super();
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onRequFail(boolean can_retry, Exception e, ReturnData<GCGoods> data) {
		// A failure that still carries data is shown as "no matching goods" in the empty view; one
		// without data is shown as a network-error toast. Both paths end the pull refresh.
		if (data != null) {
			activity.showEmptyGoodsView();
			activity.emptyHint.setText("请搜索正确的商品名称");
			activity.goodsScrollView.onRefreshComplete();
		} else {
			Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
			activity.goodsScrollView.onRefreshComplete();
		}

	}

	@Override
	public void onRequSuccess(ReturnData<GCGoods> data) {
		// A null response or null payload changes nothing on the activity.
		if (data != null && data.getAddDatas() != null) {
			if (data.getAddDatas().getResultlist() != null) {
				activity.goodsList = data.getAddDatas().getResultlist();
				activity.goodsLoadedCount = data.getAddDatas().getCount();
				// goodsList and goodsLoadedCount are overwritten before the size check, so even an
				// empty result replaces the previous list. An empty later page keeps the grid.
				if (activity.goodsList.size() > 0 || activity.goodsPage > 1) {
					activity.showGoodsResult(adapter, activity.goodsList);
				} else {
					activity.emptyHint.setVisibility(View.VISIBLE);
					activity.goodsGrid.setVisibility(View.GONE);
					activity.goodsScrollView.setVisibility(View.GONE);
					activity.emptyHint.setText("请搜索正确的商品名称");
				}
			} else {
				activity.emptyHint.setVisibility(View.VISIBLE);
				activity.goodsGrid.setVisibility(View.GONE);
				activity.goodsScrollView.setVisibility(View.GONE);
				activity.emptyHint.setText("请搜索正确的商品名称");
				activity.goodsScrollView.onRefreshComplete();
			}
		}

	}
}
