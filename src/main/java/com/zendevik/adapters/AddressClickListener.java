/*
 * Handles a tap on a place row. It stores the place id in shared preferences under
 * "address"/"addressId", then opens PlaceActivity with the place's id, title, picture path and
 * concern count as extras.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendevik.R;
import com.zendevik.activitys.PlaceActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCCollAdress;

class AddressClickListener implements View.OnClickListener {

	final AddressAdapter adapter;
	private final GCCollAdress address;

	AddressClickListener(AddressAdapter adapter, GCCollAdress address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, PlaceActivity.class);
		intent.putExtra("mStyleId", address.getId());
		SharedPrefsUtil.putLong(adapter.context, "address", "addressId", address.getId());
		intent.putExtra("mStypeName", address.getTitle());
		intent.putExtra("mHeadpic", address.getPicPath());
		intent.putExtra("ConcerNum", address.getConcern());
		adapter.context.startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(R.anim.activity_style_anim_in, R.anim.activity_style_anim_out);
	}

}
