/*
 * Opens the news content activity when any row is tapped, without passing which row was chosen,
 * and slides it in from the right.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zendevik.R;
import com.zendevik.activitys.CommuInforNewsContent;

class NewsItemClickListener implements OnItemClickListener {


    final CommuInforNewsFragment fragment;

    NewsItemClickListener(CommuInforNewsFragment fragment){
        this.fragment = fragment;
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent=new Intent(fragment.getActivity(),CommuInforNewsContent.class);
		fragment.getActivity().startActivity(intent);
		// The transition is set immediately after startActivity so that it applies to this launch.
		fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}

}
