/*
 * Opens CommunityContent for the tapped grid item, passing the star type at that position with
 * data_type 0, and applies a custom transition.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.R;

/**
 * 流行趋势可点击内容listener
 * 
 * 
 */
class CommunityPopularItemClickListener implements AdapterView.OnItemClickListener {

	final CommunityPopularList popularList;

	CommunityPopularItemClickListener(CommunityPopularList p) {
		popularList = p;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		Intent intent = new Intent(popularList, CommunityContent.class);
		intent.putExtra("data_type", 0);
		// The position indexes starTypes directly, so the grid must show that list in the same
		// order.
		intent.putExtra("commu_data", popularList.starTypes.get(paramInt));
		popularList.startActivity(intent);
		popularList.overridePendingTransition(R.anim.interpolator_rotate,
				R.anim.interpolator_rotate2);
	}

}
