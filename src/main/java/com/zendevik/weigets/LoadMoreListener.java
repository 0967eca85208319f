package com.zendevik.weigets;

/** Told when a list has been scrolled to its end and should load its next page. */
public interface LoadMoreListener {

	void onLoadMore();
}
