/*
 * Opens BrandActivity for a tapped brand, passing the brand's id, name, image path and concern
 * count as intent extras. It also stores the id under "Brand"/"brandId" in shared preferences. The
 * adapter's context is used both for the preferences write and to start the activity.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.BrandActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCBrandType;

class BrandClickListener implements View.OnClickListener {

	final BrandAdapter adapter;
	private final GCBrandType brand;

	BrandClickListener(BrandAdapter adapter, GCBrandType brand) {
		this.adapter = adapter;
		this.brand = brand;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, BrandActivity.class);
		intent.putExtra("mStyleId", brand.getId());
		System.out.println("------------------------------------------>>>>" + brand.getId());
		// The id is written to preferences before the activity starts, so it is already there when
		// the next screen opens.
		SharedPrefsUtil.putLong(adapter.context, "Brand", "brandId", brand.getId());
		intent.putExtra("mStypeName", brand.getBrandName());
		intent.putExtra("mHeadpic", brand.getBrandPath());
		intent.putExtra("ConcerNum", brand.getConcern());
		adapter.context.startActivity(intent);
	}

}
