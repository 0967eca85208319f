/*
 * Opens a detail screen for a tapped entry in the followed list. The entry's ntype picks the
 * target: 1, 2 or 3 go to TvsCollocations, 4 goes to PlaceActivity, and any other value goes to
 * StarsCollocations. The new screen opens with custom enter and exit animations.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.R;
import com.zendevik.datas.ConcerSet;

class FocusItemClickListener implements AdapterView.OnItemClickListener {
	final UserFocus focus;

	FocusItemClickListener(UserFocus focus) {
		this.focus = focus;
	}

	@Override
      public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if(focus.concerns!=null){
			// The row position is shifted down by one before indexing, so position 1 reads
			// concerns entry 0.
			ConcerSet set = focus.concerns.get(arg2-1);
			int ntype = set.getNtype();
			Intent intent = new Intent();
			if(ntype==1||ntype==2||ntype==3){
				intent.setClass(focus, TvsCollocations.class);
				intent.putExtra("type_id", set.getConId());
				intent.putExtra("type_ntype", ntype);
				intent.putExtra("type_name", set.getConName());
				intent.putExtra("type_path", set.getPicPath());
			}else if(ntype==4){
				intent.setClass(focus, PlaceActivity.class);
				intent.putExtra("mStyleId", set.getConId());
				intent.putExtra("mHeadpic", set.getPicPath());
				intent.putExtra("mStypeName", set.getConName());
				intent.putExtra("ConcerNum", set.getConCount());
			}else{
				intent.setClass(focus, StarsCollocations.class);
				intent.putExtra("type_id", set.getConId());
				intent.putExtra("type_ntype", ntype);
				intent.putExtra("type_name", set.getConName());
				intent.putExtra("type_path", set.getPicPath());
			}
			focus.startActivity(intent);
			// This call comes right after startActivity, so these animations apply to this
			// transition.
			focus.overridePendingTransition(R.anim.activity_up, R.anim.activity_down);
		}
      }

}
