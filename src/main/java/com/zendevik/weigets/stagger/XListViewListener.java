package com.zendevik.weigets.stagger;

/** Told when an XListView is pulled down to refresh or up to load its next page. */
public interface XListViewListener {

	void onRefresh();

	void onLoadMore();
}
