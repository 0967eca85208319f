/*
 * Shows a paged list of CollectCommSet items, 10 per page, fetched by one of two request types
 * chosen by type. onCreateView builds the view once; initView wires the header, list and adapter,
 * then setupListView asks for the first page. requestPage guards with the requesting flag, clears
 * newItems and dispatches through loadByType. Each loader tries an ACache entry before a network
 * request, and on a hit posts COLLECT_LIST_UPDATE_WHAT to the handler. onDataLoaded merges
 * newItems into dataList and the adapter, replacing them on refresh (loadMode 1) and appending on
 * load-more (loadMode 2).
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.adapters.CollectCommsAdapter;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.net.RequestTypeCollact;
import com.zendevik.net.RequestgetBestCollList;
import com.zendevik.weigets.BackImageView;
import com.zendevik.weigets.stagger.OnScrollListener;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.weigets.stagger.XListViewListener;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.cache.ImageFetcher;
import com.zendevik.widget.jordan.system.backClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CollactFragment extends Fragment implements View.OnClickListener, OnScrollListener, XListViewListener {
	private ImageView backButton;
	private XListView listView = null;
	/**
	 * Zero-based; the page sent in requests and cache keys is pageIndex + 1.
	 */
	private int pageIndex = 0;
	private boolean loading = false;
	private ImageFetcher imageFetcher = null;
	private CollectCommsAdapter adapter = null;
	/**
	 * True while a load is in progress, and requestPage returns early while it is set; cache hits
	 * clear it in the load methods.
	 */
	boolean requesting = false;
	List<CollectCommSet> newItems = new ArrayList<CollectCommSet>();
	private List<CollectCommSet> dataList = null;
	private View rootView;

	private long collectId = 0;
	// 1 = refresh, 2 = next page
	private int loadMode = 2;

	private int type = 0;
	private String title = "";
	private final int pageSize = 10;
	int totalCount = 0;
	boolean reachedEnd = false;

	/**
	 * Supplies the header title and the type that loadByType switches on. Both are also kept in
	 * the arguments, which onCreateView reads back when the system recreates the fragment through
	 * the no-argument constructor.
	 */
	public CollactFragment(String title, int type) {
		this.title = title;
		this.type = type;
		Bundle arguments = new Bundle();
		arguments.putString("title", title);
		arguments.putInt("type", type);
		setArguments(arguments);
	}

	/**
	 * The key joins collectId, the type argument, the one-based page and the page size: collectId
	 * 0, type 1 and pageIndex 0 give getTypeCollList0_1_1_10. The request uses the type field,
	 * which loadByType passes in, so the key and the request agree.
	 */
	private void loadTypeList(int type) {
		String cacheKey = "getTypeCollList" + collectId + "_" + type + "_"
				+ (pageIndex + 1) + "_" + pageSize;
		ACache aCache = ACache.get(getActivity());
		String cacheValue = null;
		if (aCache != null) {
			cacheValue = aCache.getAsString(cacheKey);
		}
		if (cacheValue == null) {
			RequestTypeCollact request = new RequestTypeCollact(getActivity(), collectId, this.type, pageIndex + 1, pageSize);
			request.sendRequst(new CollactRequestListener(CollactFragment.this, request, aCache, cacheKey));
		} else {
			List<CollectCommSet> _Sets = CacheKeys.parseCollectCommSets(cacheValue);
			// A null or empty parse result leaves newItems as the empty list requestPage prepared.
			if (_Sets != null && _Sets.size() > 0) {
				newItems = _Sets;
			}
			requesting = false;
			handler.sendEmptyMessage(COLLECT_LIST_UPDATE_WHAT);
		}
	}

	/**
	 * Resets loading, then drops the call if a load is already in progress. Otherwise it records
	 * the mode and empties newItems, so an old page is never merged again.
	 */
	private void requestPage(int pageIndex, int mode) {
		loading = false;
		if (requesting) {
			return;
		}
		requesting = true;
		loadMode = mode;
		if (newItems == null) {
			newItems = new ArrayList<CollectCommSet>();
		} else {
			newItems.clear();
		}

		loadByType();
	}

	private void initView(View view) {
		View v = getActivity().getLayoutInflater().inflate(R.layout.infor_title, null);
		BackImageView backImageView = (BackImageView) v.findViewById(R.id.top_back);
		backImageView.setOnClickListener(new backClickListener());

		TextView tx_title = (TextView) v.findViewById(R.id.label_title);
		tx_title.setText(title);

		backButton = (ImageView) view.findViewById(R.id.collact_to_top);
		backButton.setOnClickListener(this);

		listView = (XListView) view.findViewById(R.id.list_view);
		listView.addHeader(v);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(this);

		adapter = new CollectCommsAdapter(getActivity(), listView);

		imageFetcher = new ImageFetcher(getActivity(), 240);
		imageFetcher.setLoadingImage(R.drawable.empty_photo);

		// Called last, because setupListView needs listView, adapter and imageFetcher already
		// built.
		setupListView();
	}

	private void setBackButtonVisible(boolean show) {
		if (backButton != null) {
			if (show) {
				backButton.setVisibility(View.VISIBLE);
			} else {
				backButton.setVisibility(View.GONE);
			}
		}
	}

	final void setupListView() {
		imageFetcher.setExitTasksEarly(false);
		listView.setAdapter(adapter);
		// Mode 2 with pageIndex 0: page 1 is appended to the empty list.
		requestPage(pageIndex, 2);
	}

	private void loadByType() {
		// Types 0, 1 and 10 share loadTypeList and type 11 uses loadBestList; any other value
		// starts no load.
		switch (type) {
		case 0:
			loadTypeList(type);
			break;
		case 1:
			loadTypeList(type);
			break;
		case 10:
			loadTypeList(type);
			break;
		case 11:
			loadBestList();
			break;
		}
	}

	private void loadBestList() {
		// This key omits type: collectId 0 and pageIndex 2 give getBestCollList0_3_10.
		String cacheKey = "getBestCollList" + collectId + "_" + (pageIndex + 1) + "_" + pageSize;
		ACache aCache = ACache.get(getActivity());
		String cacheValue = null;
		if (aCache != null) {
			cacheValue = aCache.getAsString(cacheKey);
		}
		if (cacheValue == null) {
			RequestgetBestCollList request = new RequestgetBestCollList(getActivity(), collectId, pageIndex + 1, pageSize);
			request.sendRequst(new CollectListRequestListener(CollactFragment.this, request, aCache, cacheKey));
		} else {
			List<CollectCommSet> _Sets = CacheKeys.parseCollectCommSets(cacheValue);
			if (_Sets != null && _Sets.size() > 0) {
				newItems = _Sets;
			}
			requesting = false;
			handler.sendEmptyMessage(COLLECT_LIST_UPDATE_WHAT);
		}
	}

	final static int COLLECT_LIST_UPDATE_WHAT = 0x0001;
	Handler handler = new FragmentHandler(CollactFragment.this);

	final void onDataLoaded() {

		// An empty page only ends the pull animations and leaves the list and adapter unchanged.
		if (newItems == null || newItems.size() < 1) {
			stopLoading();
			return;
		}
		if (dataList == null) {
			dataList = new ArrayList<CollectCommSet>();
		}
		if (loadMode == 1) {
			// A refresh replaces dataList with a copy of the newly loaded page rather than adding to it.
			dataList = new ArrayList<CollectCommSet>(newItems);
			adapter.setSets(dataList);
			adapter.notifyDataSetChanged();

			listView.stopRefresh();
		} else if (loadMode == 2) {
			dataList.addAll(newItems);
			listView.stopLoadMore();
			adapter.appendSets(newItems);
			adapter.notifyDataSetChanged();
			checkEnd();
		}
	}

	void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * Empty data blanks and hides the footer. The toast and end text appear only when reachedEnd
	 * is true and totalCount is at most listView.getCount(), for example 30 against 32.
	 */
	private void checkEnd() {
		if (dataList == null || dataList.size() < 1) {
			listView.setBoutomText("");
			listView.setFooterVisible(false);
		}
		int total = listView.getCount();
		if (totalCount <= total && reachedEnd) {
			Toast.makeText(getActivity(), "最后一页了", Toast.LENGTH_SHORT).show();
			listView.setBoutomText("亲,没有数据了");
			listView.setFooterVisible(false);
		}
	}

	@Override
	public void onRefresh() {
		pageIndex = 0;
		requestPage(pageIndex, 1);
	}

	@Override
	public void onLoadMore() {
		// Pre-increment: the first load-more sets pageIndex to 1 and fetches page 2.
		if (!requesting) requestPage(++pageIndex, 2);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.collact_to_top:
			listView.scrollToPosition(0);
			setBackButtonVisible(false);
			break;
		}

	}

	/**
	 * Checks run in order: at the top the back-to-top button hides, at the last row the next page
	 * is requested, and beyond 20 rows the button shows.
	 */
	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		System.out.println("");
		if (listView.getFirstVisiblePosition() == 0) {
			setBackButtonVisible(false);
		} else if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
			onLoadMore();
		} else if (listView.getCount() > 20) {
			setBackButtonVisible(true);
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	public CollactFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			if (getArguments() != null) {
				title = getArguments().getString("title");
				type = getArguments().getInt("type");
			}
			rootView = inflater.inflate(R.layout.collact_fragment, null);
			initView(rootView);
		}

		// A reused view may still sit in its old container; detaching it avoids the
		// IllegalStateException Android throws when a view that has a parent is added again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
