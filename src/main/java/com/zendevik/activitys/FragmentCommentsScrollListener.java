/*
 * Closes the fragment's reply popup whenever the list scrolls, so the popup does not stay at a
 * position that no longer matches its row.
 */
package com.zendevik.activitys;

import android.widget.AbsListView;

class FragmentCommentsScrollListener implements AbsListView.OnScrollListener {
	final UserCommentsListFragment fragment;

	FragmentCommentsScrollListener(UserCommentsListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Scroll state changes are ignored; only onScroll acts.
	 */
	@Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

	@Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.dismissPopup();
      }

}
