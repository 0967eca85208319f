/*
 * Starts women-list loads from both pull directions. A pull-down resets to page 1, empties the
 * list immediately and re-enables both directions before loading. A pull-up loads with the current
 * paging state.
 */
package com.zendevik.fragments;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;

class WomenRefreshListener implements PullRefreshListener<GridView> {

    final MenuCommuWomenFragment fragment;

    WomenRefreshListener(MenuCommuWomenFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<GridView> refreshView) {
        fragment.page = 1;
        // The list is cleared before the request rather than when the response arrives, so the
        // response listener only has to append.
        if(fragment.popularSets!=null)
        	fragment.popularSets.clear();

        fragment.gridView.setMode(Mode.BOTH);
        fragment.loadPopularList();
        return;
    }
    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<GridView> refreshView) {
        fragment.loadPopularList();
        return;

    }
}
