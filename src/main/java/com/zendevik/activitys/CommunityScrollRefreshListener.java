/*
 * Pull-to-refresh handler for the scroll view of CommunityClass. Pulling down resets page to 1,
 * sets ready, restores both pull directions and reloads content. Pulling up calls loadContent
 * without touching page or ready.
 */
package com.zendevik.activitys;

import android.widget.ScrollView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;

class CommunityScrollRefreshListener implements PullRefreshListener<ScrollView>{
	final CommunityClass community;

	CommunityScrollRefreshListener(CommunityClass community) {
		this.community = community;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		community.page = 1;
		community.ready = true;
		community.scrollView.setMode(Mode.BOTH);
		community.loadContent();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		community.loadContent();
	}
	
}
