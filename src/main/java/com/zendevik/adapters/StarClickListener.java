/*
 * Opens the StarsCollocations screen for one star from the BrandStarAdapter's context. It passes
 * the star's id, name and picture path, with type_ntype fixed at 0.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.StarsCollocations;
import com.zendevik.datas.GCStar;

class StarClickListener implements View.OnClickListener {
	final BrandStarAdapter adapter;
	private final GCStar star;

	StarClickListener(BrandStarAdapter adapter, GCStar star) {
		this.adapter = adapter;
		this.star = star;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.context, StarsCollocations.class);
		intent.putExtra("type_id", star.getId());
		intent.putExtra("type_ntype", 0);
		intent.putExtra("type_name", star.getStarName());
		intent.putExtra("type_path", star.getPicPath());
		adapter.context.startActivity(intent);
	}
}
