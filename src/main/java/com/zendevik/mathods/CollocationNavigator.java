/*
 * Opens the collocation screen for a star or a style. Its id, name, picture path and concern value
 * go in as intent extras, with type_ntype 0 for stars and 1 for styles. A slide-in transition then
 * plays.
 */
package com.zendevik.mathods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zendevik.R;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.activitys.TvsCollocations;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.GCStyle;

public class CollocationNavigator {

	public static void openStarCollocations(Context context, GCStar star) {
		// A null star does nothing. The context must be an Activity, because it is cast to one to
		// set the transition after startActivity.
		if (star != null) {
			Intent intent = new Intent(context, StarsCollocations.class);
			intent.putExtra("type_id", star.getId());
			intent.putExtra("type_ntype", 0);
			intent.putExtra("type_name", star.getStarName());
			intent.putExtra("type_path", star.getPicPath());
			intent.putExtra("type_Concern", star.getConcern());
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}
	}

	public static void openStyleCollocations(Context context, GCStyle style) {
		// Uses the same extra keys as the star case but opens TvsCollocations with type_ntype 1,
		// so the receiving screen can tell the two apart.
		if (style != null) {
			Intent intent = new Intent(context, TvsCollocations.class);
			intent.putExtra("type_id", style.getId());
			intent.putExtra("type_ntype", 1);
			intent.putExtra("type_name", style.getStyleName());
			intent.putExtra("type_path", style.getPicPath());
			intent.putExtra("type_Concern", style.getConcern());
			context.startActivity(intent);
			((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}
	}
}
