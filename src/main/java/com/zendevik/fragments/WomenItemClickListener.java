/*
 * Opens the StarsCollocations activity for the tapped popular entry, passing its id, type, name,
 * picture path and concern value as extras.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zendevik.R;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.datas.PopularSet;

class WomenItemClickListener implements OnItemClickListener {


    final MenuCommuWomenFragment fragment;

    WomenItemClickListener(MenuCommuWomenFragment fragment){
        this.fragment = fragment;
    }
	// 点击事件处理
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only emptiness is checked; the tapped position indexes popularSets directly, so the list
		// and the adapter must stay the same size and in the same order.
		if(fragment.popularSets.size()>0){
			
			PopularSet popularSet= fragment.popularSets.get(position);
			short NTypeId=popularSet.getNtype();
			
			Intent intent = new Intent(fragment.getActivity(),StarsCollocations.class);
			intent.putExtra("type_id", popularSet.getId());
			// The short type is widened to int, so the receiving activity must read "type_ntype"
			// as an int extra.
			intent.putExtra("type_ntype", (int) NTypeId);
			intent.putExtra("type_name", popularSet.getCommName());
			intent.putExtra("type_path", popularSet.getPicPath());
			intent.putExtra("type_Concern", popularSet.getConcern());
			fragment.getActivity().startActivity(intent);
			fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}
	}

}
