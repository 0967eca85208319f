/*
 * Opens StarsCollocations for a tapped star. It first saves the star's id under "starId"/"mStarId"
 * in preferences, then passes the id, name and picture path as extras, with "type_ntype" fixed at
 * 0.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.StarsCollocations;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCStar;

class StarClickListener2 implements View.OnClickListener {

	final StarAdapter adapter;
	private final GCStar star;

	StarClickListener2(StarAdapter adapter, GCStar star) {
		this.adapter = adapter;
		this.star = star;
	}

	@Override
	public void onClick(View v) {
		SharedPrefsUtil.putLong(adapter.context, "starId", "mStarId", star.getId());
		Intent intent = new Intent(adapter.context, StarsCollocations.class);
		intent.putExtra("type_id", star.getId());
		intent.putExtra("type_ntype", 0);
		intent.putExtra("type_name", star.getStarName());
		intent.putExtra("type_path", star.getPicPath());
		adapter.context.startActivity(intent);
	}

}
