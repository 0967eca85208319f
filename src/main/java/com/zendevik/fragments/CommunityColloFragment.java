/*
 * Shows the collection feed for one film or show. The feed is a pull-to-refresh list, and its
 * header holds the item's picture, name and concern count plus two horizontal lists, all taken
 * from the GCFilmTv passed in the activity intent. onCreateView reads that object, the user id and
 * the image loader first. It then wires the list and requests page one before building the header,
 * which needs the list and the loader to exist. Paging state lives in page, pageSize, items and
 * loadedCount: loadCollections asks for the current page, and onDataLoaded appends items and then
 * either advances page or turns pulling off once a short page arrives.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.adapters.BrandStarAdapter;
import com.zendevik.adapters.CollAddressAdapter;
import com.zendevik.adapters.CollectAdapter2;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class CommunityColloFragment extends Fragment implements
		View.OnClickListener, AbsListView.OnScrollListener {
	private CollAddressAdapter topAdapter;
	private BrandStarAdapter<GCBrandType> brandAdapter;
	private CollectAdapter2<CollectCommSet> collectAdapter;

	private HorizontalListView topList, brandList;
	PullToRefreshListView pullListView;
	
	private BitmapUtils bitmapUtils;

	private CircleImageView avatarView;
	private TextView nameText, concernText;
	private ImageView actionButton;

	private LinearLayout bottomLayout;

	private GCFilmTv film;

	// loadmore
	private int page = 1, pageSize = 12, firstVisibleItem, lastVisiblePosition;
	/**
	 * loadedCount and items are read here but never filled in this class; onDataLoaded expects
	 * both to hold the latest response before it runs.
	 */
	int loadedCount;
	List<CollectCommSet> items = new ArrayList<CollectCommSet>();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.community_colloection, null);

		film = (GCFilmTv) getActivity().getIntent().getSerializableExtra(
				"commu_data");
		if (film == null) {
			// Every later setup step reads film, so without the extra the fragment returns no view
			// at all.
			view = null;;
		} else {
			bitmapUtils = new BitmapUtils(getActivity(), AppConfig.imageDir);
			// userId must be set before initPullList, because that method already sends the first
			// page request with it.
			userId = SharedPrefsUtil.getLong(this.getActivity(), "user", "uid");
			initPullList(view);
			// initHeader runs after initPullList because it reads pullListView and bitmapUtils.
			initHeader();
			inflateLayout();
		
		}

		return view;
	}

	private void inflateLayout() {
		LayoutInflater.from(getActivity()).inflate(
				R.layout.community_colloectioninfo, null);
	}

	private void initPullList(View view) {
		pullListView = (PullToRefreshListView) view
				.findViewById(R.id.pull_refresh_list);
		
		// Labels for pulling from the start of the list, and below them for pulling from the end.
		ILoadingLayout topLabels = pullListView.getLoadingLayoutProxy(true,false);
		topLabels.setPullLabel("下拉刷新...");
		topLabels.setRefreshingLabel("正在载入...");
		topLabels.setReleaseLabel("放开刷新...");
		
		ILoadingLayout bottomLabels = pullListView.getLoadingLayoutProxy(false, true);
		bottomLabels.setPullLabel("上拉刷新...");
		bottomLabels.setRefreshingLabel("正在载入...");
		bottomLabels.setReleaseLabel("放开刷新...");
		
		bottomLayout = (LinearLayout) view
				.findViewById(R.id.load_layout);
		pullListView.setOnScrollListener(this);

		collectAdapter = new CollectAdapter2<CollectCommSet>(getActivity(),
				1);
		pullListView.setAdapter(collectAdapter);
		
		// First page request, sent with page 1 and pageSize 12.
		loadCollections(collectAdapter);

	}

	private void initHeader() { 
		View header = LayoutInflater.from(this.getActivity()).inflate(
				R.layout.communit_col_header, null);

		avatarView = (CircleImageView) header.findViewById(R.id.avatar);
		nameText = (TextView) header.findViewById(R.id.name);
		concernText = (TextView) header.findViewById(R.id.concern_text);
		actionButton = (ImageView) header.findViewById(R.id.btn_action);
		actionButton.setOnClickListener(this);
		topList = (HorizontalListView) header.findViewById(R.id.top_listview);
		brandList = (HorizontalListView) header
				.findViewById(R.id.brand_listview);

		topAdapter = new CollAddressAdapter(this.getActivity());
		topList.setAdapter(topAdapter);
		brandAdapter = new BrandStarAdapter<GCBrandType>(this.getActivity(),
				1);
		brandList.setAdapter(brandAdapter);

		bitmapUtils.display(avatarView, film.getPicPath());
	
		nameText.setText(film.getTvName());
		concernText.setText(film.getConcern() + "");
		
		ListView refreshableView = pullListView.getRefreshableView();
		// The header becomes the first row of the inner ListView and scrolls with the collection
		// rows.
		refreshableView.addHeaderView(header);
	
	}

	// loadmore
	public void loadCollections(final CollectAdapter2<CollectCommSet> adapter) {
		// The fixed 0, the current page and pageSize are sent with the film id and user id; the
		// listener is given this fragment and the adapter so the result can be routed back with
		// them.
		new GetCollectionRequest(getActivity(), film.getId(), userId, 0, page,
				pageSize).sendRequst(new CommunityColloLoadListener(this, adapter));
	}

	public void onDataLoaded(CollectAdapter2<CollectCommSet> adapter) {
		// When items is empty or adapter is null, nothing is appended and the refresh indicator is
		// not closed here.
		if (adapter != null && items.size() > 0) {
			adapter.addItems(items);
			pullListView.onRefreshComplete();
		}
		// Example: with pageSize 12, a response of 12 moves page from 1 to 2 for the next request,
		// while a response of 7 disables pulling and leaves page unchanged.
		if (loadedCount < pageSize) {
			this.pullListView.setMode(Mode.DISABLED);
		} else {
			page++;
		}
	}

	private long userId;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}

	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			int lastVisibleItem = view.getLastVisiblePosition();
			if(lastVisibleItem>lastVisiblePosition){
			}
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			// Remembers the last visible row when a finger scroll begins, so the idle case can
			// compare against it.
			lastVisiblePosition = view.getLastVisiblePosition();
			break;
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			break;
		default:
			break;
		}

	}

}
