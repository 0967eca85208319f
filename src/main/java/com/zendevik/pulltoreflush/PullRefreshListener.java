package com.zendevik.pulltoreflush;

import android.view.View;

/** Told which way the user pulled: down at the start or up at the end. */
public interface PullRefreshListener<V extends View> {

	void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

	void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
