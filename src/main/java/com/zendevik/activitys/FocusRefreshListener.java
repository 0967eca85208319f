/*
 * Paging for the followed list. Pulling down resets to page 1, marks the list to be replaced when
 * the reply comes, and re-enables both pull directions before loading. Pulling up loads using the
 * current paging state.
 */
package com.zendevik.activitys;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class FocusRefreshListener implements PullRefreshListener<ListView> {
	final UserFocus focus;

	FocusRefreshListener(UserFocus focus) {
		this.focus = focus;
	}

	@Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
      	focus.page = 1;
  		focus.resumed = true;
  		focus.listView.setMode(com.zendevik.pulltoreflush.PullToRefreshBase.Mode.BOTH);
  		focus.loadConcerns();
      }

	@Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		focus.loadConcerns();
      }

}
