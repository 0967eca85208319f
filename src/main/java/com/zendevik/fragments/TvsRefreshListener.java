/*
 * Starts list loads for the TV fragment. A pull-down returns to page 1, marks refreshing so that
 * the response replaces the list, and re-enables both pull directions. A pull-up just loads with
 * the current paging state.
 */
package com.zendevik.fragments;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;

class TvsRefreshListener implements PullRefreshListener<GridView> {

    final MenuCommuTvsFragment fragment;

    TvsRefreshListener(MenuCommuTvsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
        fragment.page = 1;
        fragment.refreshing = true;
        fragment.gridView.setMode(Mode.BOTH);
        fragment.loadPopularList();
        return;
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
        fragment.loadPopularList();
        return;

    }
}
