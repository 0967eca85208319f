/*
 * Reloads the square fragment's columns from either pull direction. Pulling down resets page to 1
 * and sets loading to true; pulling up sets loading to false and leaves the page unchanged.
 */
package com.zendevik.fragments;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class SquareRefreshListener implements PullRefreshListener<ListView> {

    final MenuSquareFragment fragment;

    SquareRefreshListener(MenuSquareFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        fragment.page=1;
        fragment.loading = true;
        fragment.loadColumns();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loading = false;
        fragment.loadColumns();

    }
}
