/*
 * Message handler for the women fragment. Message 2 parses the cached JSON into popular sets and,
 * when any exist, replaces the list with them and calls onDataLoaded. Message 1 selects the grid
 * position equal to the adapter's count.
 */
package com.zendevik.fragments;

import android.os.Handler;
import android.os.Message;
import android.widget.GridView;

import com.zendevik.datas.PopularSet;
import com.zendevik.mathods.CacheKeys;

import java.util.List;

class WomenHandler extends Handler {

    final MenuCommuWomenFragment fragment;

    WomenHandler(MenuCommuWomenFragment fragment){
        super();
        this.fragment = fragment;
    }
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
        switch(msg.what){
            case 2:// 读取缓存
                List<PopularSet> allsetList = CacheKeys.parsePopularSets(fragment.cachedData);
                // A null or empty parse result leaves the current list untouched, so an unusable
                // cache never blanks the grid.
                if(allsetList!=null&&allsetList.size()>0){
                    if(fragment.popularSets!=null){
                    	fragment.popularSets.clear();
                    }
                    fragment.loadedCount=allsetList.size();
                    fragment.popularSets.addAll(allsetList);
                    fragment.onDataLoaded();
                }
                break;
            case 1:
                int index=fragment.adapter.getCount();
                GridView mGridView=fragment.gridView.getRefreshableView();
                mGridView.setSelection(index);
                break;
            }
		
	}
	
}
