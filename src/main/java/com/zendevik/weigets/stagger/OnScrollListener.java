package com.zendevik.weigets.stagger;

public interface OnScrollListener {

	/** scrollState: 0 idle, 1 scrolled by touch, 2 flinging. */
	void onScrollStateChanged(PLA_AbsListView view, int scrollState);

	void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
