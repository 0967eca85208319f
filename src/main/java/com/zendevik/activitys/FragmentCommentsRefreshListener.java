/*
 * Pull handlers for the fragment's comment scroll view. Pull-down resets to page 1, empties the
 * list at once, and sets loading so the reply replaces rather than appends. It then re-enables
 * pulling both ways before loading. Pull-up loads with the current page state.
 */
package com.zendevik.activitys;

import android.widget.ScrollView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;

class FragmentCommentsRefreshListener implements PullRefreshListener<ScrollView> {
	final UserCommentsListFragment fragment;

	FragmentCommentsRefreshListener(UserCommentsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
      public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.pageIndex=1;
		fragment.loading = true;
		if(fragment.comments.size() > 0) {
			fragment.comments.clear();
		}
		fragment.refreshView.setMode(Mode.BOTH);
		fragment.loadComments();
      }

	@Override
      public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		fragment.loadComments();
      }

}
