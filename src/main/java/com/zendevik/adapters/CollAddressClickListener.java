/*
 * Opens PlaceActivity for one collected address, passing its id, title, picture path and concern
 * count as extras. It also stores the id in shared preferences, file "address", key "addressId".
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.PlaceActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCCollAdress;

class CollAddressClickListener implements View.OnClickListener {
	final CollAddressAdapter adapter;
	private final GCCollAdress address;
	
	CollAddressClickListener(CollAddressAdapter adapter, GCCollAdress address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.context, PlaceActivity.class);
		intent.putExtra("mStyleId", address.getId());
		System.out.println("------mStyleId---------HorAddressAdapter------"+address.getId() );
		// Written before startActivity, so the value is already in preferences when the new screen
		// starts.
		SharedPrefsUtil.putLong(adapter.context, "address", "addressId", address.getId());
		intent.putExtra("mStypeName", address.getTitle());
		intent.putExtra("mHeadpic", address.getPicPath());
		intent.putExtra("ConcerNum", address.getConcern());
		adapter.context.startActivity(intent);
	}
}
