/*
 * Routes taps in the community menu list. Row 0 opens the popular list, and every other row opens
 * the generic category page with a type id and title taken from its position. Both paths use the
 * same slide-in transition.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zendevik.R;
import com.zendevik.activitys.CommunityClass;
import com.zendevik.activitys.CommunityPopularList;
import com.zendevik.labels.CommunityNames;

class CommunityItemClickListener implements OnItemClickListener {

    final MenuCommunityFragment fragment;

    CommunityItemClickListener(MenuCommunityFragment fragment){
        this.fragment = fragment;
    }
	@SuppressWarnings("rawtypes")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// 待跳转的页面类
		Class go=null;
		
		Intent intent=new Intent();
		if(position==0){
			go=CommunityPopularList.class;
			intent.setClass(fragment.getActivity(), go);
			fragment.getActivity().startActivity(intent);
			fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
		}
		else{
			/**
			 * 普通分类列表
			 */
			go=CommunityClass.class;
			intent.setClass(fragment.getActivity(), go);
			// Type ids are zero-based from row 1, while the title array is indexed by the raw row.
			// For example, row 3 sends type id 2 and the name at rankingTypes[3], so that array
			// needs an entry for every row.
			intent.putExtra("commu_ntypeid", position-1);
			intent.putExtra("commu_name", CommunityNames.rankingTypes[position]);
			fragment.getActivity().startActivity(intent);
			fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
		}
		
		
	}

}
