/*
 * Opens StarsCollocations for the tapped entry of PlaceActivity's starList, passing the entry's
 * id, name, picture path and concern state as extras.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.datas.GCStar;

	class PlaceItemClickListener implements AdapterView.OnItemClickListener {

		PlaceItemClickListener(PlaceActivity subActivity) {
			activity = subActivity;
		}

		final PlaceActivity activity;

		public void onItemClick(AdapterView<?> adapterView, View view, int i,
				long l) {

			// The list position is used directly as the index into starList, so the list rows and
			// starList must line up one to one.
			GCStar star = (GCStar) activity.starList.get(i);
			int concern = star.getConcern();

			Intent starIntent = new Intent(activity, StarsCollocations.class);
			starIntent.putExtra("type_id", star.getId());
			// type_ntype is always 0 from this screen.
			starIntent.putExtra("type_ntype", 0);
			starIntent.putExtra("type_name", star.getStarName());
			starIntent.putExtra("type_path", star.getPicPath());
			starIntent.putExtra("type_Concern", concern);
			activity.startActivity(starIntent);
		}
	}
