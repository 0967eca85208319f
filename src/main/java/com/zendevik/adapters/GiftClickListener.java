package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.GiftInformation;
import com.zendevik.datas.GiftListDatas;

/**
 * Opens GiftInformation for the tapped gift and passes the whole gift object as "gift_datas"; this
 * putExtra call compiles only if GiftListDatas is Serializable or Parcelable.
 */
class GiftClickListener implements View.OnClickListener {
	final GiftAdapter adapter;
	private final GiftListDatas gift;

	GiftClickListener(GiftAdapter adapter, GiftListDatas gift) {
		this.adapter = adapter;
		this.gift = gift;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GiftInformation.class);
		intent.putExtra("gift_datas", gift);
		adapter.context.startActivity(intent);
	}

}
