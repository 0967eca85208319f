/*
 * Reports a tapped top-level category to the adapter's OnTopTypeSelectedListener, then records it
 * as selected and refreshes so the highlight moves. The callback runs before selectedPosition
 * changes.
 */
package com.zendevik.adapters;

import android.view.View;

import com.zendevik.datas.GCGoodTopType;

class GoodTopTypeClickListener implements View.OnClickListener {

	final GoodTopTypeAdapter adapter;
	private final int position;
	private final GCGoodTopType type;

	GoodTopTypeClickListener(GoodTopTypeAdapter adapter, int position,
			GCGoodTopType type) {
		this.adapter = adapter;
		this.position = position;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		// The adapter's listener must already be set, or this call throws.
		adapter.listener.onTypeSelected(position, type.getId());
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();

	}

}
