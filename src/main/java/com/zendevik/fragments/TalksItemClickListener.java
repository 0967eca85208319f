/*
 * Item-click listener for the talks list whose handler is empty, so tapping a row has no effect at
 * all.
 */
package com.zendevik.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class TalksItemClickListener implements OnItemClickListener {


    final CommuInforTalksFragment fragment;

    TalksItemClickListener(CommuInforTalksFragment fragment){
        this.fragment = fragment;
    }
	// 点击事件处理
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
	}

}
