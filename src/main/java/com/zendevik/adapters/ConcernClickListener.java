/*
 * Opens a detail screen when the row of a followed ConcerSet entry is tapped, choosing the target
 * activity by the entry's ntype. Type 4 goes to PlaceActivity, types 1 to 3 go to TvsCollocations,
 * and any other value goes to StarsCollocations. Each intent carries the entry's id, type, name
 * and picture path as extras.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.PlaceActivity;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.activitys.TvsCollocations;
import com.zendevik.datas.ConcerSet;

class ConcernClickListener implements View.OnClickListener {

	final MultiTypeAdapter adapter;
	private final ConcerSet concern;

	ConcernClickListener(MultiTypeAdapter adapter, ConcerSet concern) {
		super();
		this.adapter = adapter;
		this.concern = concern;
	}

	@Override
	public void onClick(View v) {

		int ntype = concern.getNtype();
		if (ntype == 4) {
			// PlaceActivity gets its own extra keys (mStyleId, mStypeName, mHeadpic, ConcerNum),
			// unlike the type_ keys of the other two branches.
			Intent intent = new Intent(adapter.context, PlaceActivity.class);
			intent.putExtra("mStyleId", concern.getConId());
			intent.putExtra("type_ntype", ntype);
			intent.putExtra("mStypeName", concern.getConName());
			intent.putExtra("mHeadpic", concern.getPicPath());
			intent.putExtra("ConcerNum", concern.getConCount());
			adapter.context.startActivity(intent);
		} else if (ntype == 2 || ntype == 1 || ntype == 3) {
			Intent intent = new Intent(adapter.context, TvsCollocations.class);
			intent.putExtra("type_id", concern.getConId());
			intent.putExtra("type_ntype", ntype);
			intent.putExtra("type_name", concern.getConName());
			intent.putExtra("type_path", concern.getPicPath());
			adapter.context.startActivity(intent);
		} else {
			// Only this branch adds the getConCount value, under type_Concern; for example, ntype
			// 0 or 5 lands here.
			Intent intent = new Intent(adapter.context, StarsCollocations.class);
			intent.putExtra("type_id", concern.getConId());
			intent.putExtra("type_ntype", ntype);
			intent.putExtra("type_name", concern.getConName());
			intent.putExtra("type_path", concern.getPicPath());
			intent.putExtra("type_Concern", concern.getConCount());
			adapter.context.startActivity(intent);
		}
	}
}
