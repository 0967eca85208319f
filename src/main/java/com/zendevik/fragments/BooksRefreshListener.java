/*
 * Ends the pull-to-refresh gesture on the fragment's scroll view at once in both directions, so
 * the indicator retracts without anything being loaded.
 */
package com.zendevik.fragments;

import android.widget.ScrollView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class BooksRefreshListener implements PullRefreshListener<ScrollView> {
    
    final CommuInforBooksFragment fragment;

    BooksRefreshListener(CommuInforBooksFragment fragment){
        this.fragment = fragment;
    }
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Completing immediately keeps the header from staying in its refreshing state.
		fragment.refreshView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.refreshView.onRefreshComplete();
	}
}
