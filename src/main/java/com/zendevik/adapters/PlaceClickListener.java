package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.PlaceActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;

/**
 * Opens PlaceActivity for the place attached to a collected post, after storing its id in shared
 * preferences under "address"/"addressId". The extras match AddressClickListener's: id, title,
 * picture path and concern count. CollectAdapter attaches this listener only when that place and
 * its title exist.
 */
class PlaceClickListener implements View.OnClickListener {
	final CollectAdapter adapter;
	private final CollectCommSet collect;

	PlaceClickListener(CollectAdapter adapter, CollectCommSet collect) {
		this.adapter = adapter;
		this.collect = collect;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PlaceActivity.class);
		intent.putExtra("mStyleId", collect.getCollAddress().getId());
		SharedPrefsUtil.putLong(adapter.context, "address", "addressId", collect.getCollAddress().getId());
		intent.putExtra("mStypeName", collect.getCollAddress().getTitle());
		intent.putExtra("mHeadpic", collect.getCollAddress().getPicPath());
		intent.putExtra("ConcerNum", collect.getCollAddress().getConcern());
		adapter.context.startActivity(intent);
	}

}
