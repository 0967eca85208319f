/*
 * Pull handlers for the comment scroll view on UserCommentsList. Pull-down resets to page 1,
 * empties the list at once, and sets loading so the reply replaces rather than appends. It
 * re-enables both pull directions before loading. Pull-up loads with the current page state.
 */
package com.zendevik.activitys;

import android.widget.ScrollView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;

class UserCommentsRefreshListener implements PullRefreshListener<ScrollView> {
	final UserCommentsList list;

	UserCommentsRefreshListener(UserCommentsList list) {
		this.list = list;
	}

	@Override
      public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		list.pageIndex=1;
		list.loading = true;
		if(list.comments.size() > 0) {
			list.comments.clear();
		}
		list.refreshView.setMode(Mode.BOTH);
		list.loadComments();
      }

	@Override
      public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		list.loadComments();
      }

}
