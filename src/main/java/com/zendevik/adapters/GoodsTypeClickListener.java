/*
 * Opens GoodsActivity for a tapped sub-category. It passes the sub-category's name and id as
 * "goodName" and "parentId", and the adapter's whole goodsTypes list as the serializable "goods"
 * extra.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zendevik.activitys.GoodsActivity;
import com.zendevik.datas.GCGoodsType;

import java.io.Serializable;

class GoodsTypeClickListener implements View.OnClickListener {

	final GoodsTypeAdapter adapter;
	private final GCGoodsType goodsType;

	GoodsTypeClickListener(GoodsTypeAdapter adapter, GCGoodsType goodsType) {
		this.adapter = adapter;
		this.goodsType = goodsType;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GoodsActivity.class);
		intent.putExtra("goodName", goodsType.getGoodName());
		intent.putExtra("parentId", goodsType.getId());
		Bundle bundle = new Bundle();
		// The cast requires the list held by the adapter to be Serializable at runtime, and Java
		// serialization then also needs every element in it to be serializable.
		bundle.putSerializable("goods", (Serializable) adapter.goodsTypes);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
