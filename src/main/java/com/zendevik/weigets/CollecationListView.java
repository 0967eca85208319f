/*
 * A ListView with a load-more footer: it records the scroll position and, when scrolling stops
 * with the last row in view and no load running, shows the footer's loadmore_lay and calls the
 * LoadMoreListener.
 */
package com.zendevik.weigets;

import com.zendevik.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class CollecationListView extends ListView implements AbsListView.OnScrollListener {

	private View footerView;
	private boolean loading = false;
	private int lastVisibleItem;
	private int totalItems;
	private LoadMoreListener loadMoreListener;

	public CollecationListView(Context context) {
		super(context);
		initFooter(context);
	}

	public CollecationListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);

	}

	public CollecationListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooter(context);
	}

	private void initFooter(Context context) {
		footerView = LayoutInflater.from(context).inflate(R.layout.loadmore, null);
		footerView.findViewById(R.id.loadmore_lay).setVisibility(View.GONE);
		this.addFooterView(footerView);
		this.setOnScrollListener(this);
	}

	public void hideFooter() {
		footerView.findViewById(R.id.loadmore_lay).setVisibility(View.GONE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The sum equals the total only when the last row, the footer, is on screen: rows 10 to 19
		// visible of 20 gives 10 + 10 = 20.
		lastVisibleItem = firstVisibleItem + visibleItemCount;
		totalItems = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (lastVisibleItem == totalItems && scrollState == SCROLL_STATE_IDLE) {
			// loading changes only through setIsLoding, so the caller must set it while a load
			// runs or onLoadMore fires again at each idle stop at the end.
			if (!loading) {
				view.findViewById(R.id.loadmore_lay).setVisibility(View.VISIBLE);
				// A listener must be set before the user reaches the end, since it is called
				// without a null check.
				loadMoreListener.onLoadMore();
			}
		}
	}

	public void setIsLoding(boolean isLoading) {
		loading = isLoading;
	}

	public void setLoadingLisener(LoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

}
