/*
 * Closes the reply popup on UserCommentsList whenever the list scrolls, so it does not stay at an
 * outdated position.
 */
package com.zendevik.activitys;

import android.widget.AbsListView;

class UserCommentsScrollListener implements AbsListView.OnScrollListener {
	final UserCommentsList list;

	UserCommentsScrollListener(UserCommentsList list) {
		this.list = list;
	}

	/**
	 * Scroll state changes are ignored here.
	 */
	@Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

	@Override
      public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		list.dismissPopup();
      }

}
