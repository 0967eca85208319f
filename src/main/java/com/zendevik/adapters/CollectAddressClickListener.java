/*
 * Opens PlaceActivity for the address of a collected item. It passes the address's id, title,
 * picture path and concern count under the same extra keys BrandClickListener uses, and also saves
 * the id under "address"/"addressId" in preferences. CollectAdapter2 attaches it only when the
 * address has a non-empty title, so getCollAddress is non-null when it runs.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.PlaceActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;

class CollectAddressClickListener implements View.OnClickListener {

	final CollectAdapter2 adapter;
	private final CollectCommSet set;

	CollectAddressClickListener(CollectAdapter2 adapter, CollectCommSet set) {
		this.adapter = adapter;
		this.set = set;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PlaceActivity.class);
		intent.putExtra("mStyleId", set.getCollAddress().getId());
		SharedPrefsUtil.putLong(adapter.context, "address", "addressId",
				set.getCollAddress().getId());
		intent.putExtra("mStypeName", set.getCollAddress().getTitle());
		intent.putExtra("mHeadpic", set.getCollAddress().getPicPath());
		intent.putExtra("ConcerNum", set.getCollAddress().getConcern());
		adapter.context.startActivity(intent);
	}

}
