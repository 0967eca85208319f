/*
 * Shows the user's collected items in a staggered list. Each page from the server goes into a
 * temporary list, which then either replaces or extends what is displayed. requestPage skips the
 * call while loading is set; otherwise it records loadMode, empties likes and posts a request with
 * a UserHasGreatRequest holding this activity. applyLikes then moves likes into the adapter.
 * Scroll events show or hide a back-to-top button and call onLoadMore when the last item is
 * reached.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.zendevik.R;
import com.zendevik.adapters.CollectCommsAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.RequestgetLikeCollaList;
import com.zendevik.weigets.stagger.OnScrollListener;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.weigets.stagger.XListViewListener;
import com.zendevik.widget.jordan.cache.ImageFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的宝贝
 */

public class UserHasGreat extends BaseActivity implements
		OnClickListener,OnScrollListener,XListViewListener{
	private XListView listView;
	private CollectCommsAdapter adapter;

	/**
	 * 1 means refresh, which replaces the list, and 2 means load more, which appends. It is stored
	 * by requestPage and read by applyLikes.
	 */
	private int loadMode;
	
	private ImageView backToTopView;
	private ImageFetcher imageFetcher = null;
	/**
	 * Set by requestPage. While it is true, new requests are skipped and neither onRefresh nor
	 * onLoadMore changes page.
	 */
	boolean loading;
	private long uid;
	private boolean busy;
	private int page = 1, pageSize = 100, offset = 0;

	/**
	 * Holds only the latest page, because it is emptied before each request.
	 */
	List<CollectCommSet> likes = new ArrayList<CollectCommSet>();
	private List<CollectCommSet> displayedLikes = null;
	
	/**
	 * The back-to-top button appears once the last visible position passes 20.
	 */
	private final int loadThreshold = 20;
	
	private void setBackToTopVisible(boolean visible){
		if (backToTopView != null) {
			if (visible) {
				backToTopView.setVisibility(View.VISIBLE);
			} else {
				backToTopView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * While a load is running, the call only prints a message. Otherwise it empties likes before
	 * requesting, so applyLikes sees only the new page.
	 */
	private void requestPage(int offset, int type) {
		busy = false;
		if (loading) {
			System.out.println("正在处理呢，你的事做不了。。。。。。");
		} else {
			loading = true;
			loadMode = type;

			if (likes == null) {
				likes = new ArrayList<CollectCommSet>();
			} else {
				likes.clear();
			}
			
			requestLikes();
		}
	}
	
	private void requestLikes(){
		RequestgetLikeCollaList llr = new RequestgetLikeCollaList (this, uid, page, pageSize);
		llr.postRequst(new UserHasGreatRequest(this));
	}

	/**
	 * Attaches the adapter again and requests in append mode. initViews uses it for the first
	 * load, so page 1 is appended to an empty display.
	 */
	final void loadMore() {
		imageFetcher.setExitTasksEarly(false);
		listView.setAdapter(adapter);

		requestPage(offset, 2);
	}

	final void applyLikes() {

		// An empty result returns early and leaves the displayed data as it was.
		if (likes == null || likes.size() < 1) {
			return;
		}

		if (displayedLikes == null) {
			displayedLikes = new ArrayList<CollectCommSet>();
		}

		if (loadMode == 1) {
			displayedLikes = likes;
			adapter.setSets(displayedLikes);
			adapter.notifyDataSetChanged();

			listView.stopRefresh();
		} else if (loadMode == 2) {
			displayedLikes.addAll(likes);

			listView.stopLoadMore();
			adapter.appendSets(likes);
			adapter.notifyDataSetChanged();
		}
		
	}
	
	/**
	 * 加载
	 */
	private void initViews(){
		listView = (XListView) findViewById(R.id.xlv_floating);
		// Pull gestures are off, so loading is driven by the scroll callbacks and the initial
		// loadMore.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(this);

		backToTopView = (ImageView) findViewById(R.id.iv_back_to_top);
		backToTopView.setOnClickListener(this);

		adapter = new CollectCommsAdapter(this, listView, Long.valueOf(3L));
		listView.setAdapter(adapter);

		imageFetcher = new ImageFetcher(this, 240);
		imageFetcher.setLoadingImage(R.drawable.default_image);

		loadMore();
	}
	
	Handler handler = new LikesHandler(this);

	@Override
	public void onRefresh() {
		// page goes back to 1 only when no load is running. A refresh during a load leaves page as
		// it is.
		offset = 0;
		if (!loading) {
			page = 1;
		}
		requestPage(offset, 1);
	}

	@Override
	public void onLoadMore() {
		if (!loading) {
			// For example, page 1 becomes 2 when no load is running.
			page++;
		}
		requestPage(offset, 2);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_back_to_top) {
			listView.scrollToPosition(0);
			setBackToTopVisible(false);
		}
	}
	
	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		// The top check comes first. Reaching the last item (position count - 1) loads more, and
		// only after that is the position checked against loadThreshold.
		if (listView.getFirstVisiblePosition() == 0 ) {
			setBackToTopVisible(false);
		}else if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
				onLoadMore();
		}else if (listView.getLastVisiblePosition() > loadThreshold) {
			setBackToTopVisible(true);
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.floatting_list, R.string.user_china_dream_str);
		
		uid = SharedPrefsUtil.getLong(this, "user", "uid");
		
		initViews();
	}
}
