/*
 * Shows one home-screen channel of collocation sets as a staggered list with pull-to-refresh and
 * load-more. collectType picks the channel: 0 is the newest feed with a category header and
 * banner, -1 is followed users, and any other value is a style. onCreateView builds or reuses the
 * view, initViews wires the list, and bindAdapter loads the first page. After that, onRefresh,
 * onLoadMore and the scroll listener call startLoading, which empties collects and sends the
 * request to one of three loaders. The shared state is the loading flag, pageIndex and loadType:
 * they keep one request in flight and tell appendCollects whether to replace or append the page.
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zendevik.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.adapters.CollectCommsAdapter;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.mathods.CollectUtils;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.RequestgetCollList;
import com.zendevik.net.RequestgetConcerCollList;
import com.zendevik.weigets.BanViewFrame;
import com.zendevik.weigets.stagger.OnScrollListener;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.weigets.stagger.XListViewListener;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.cache.ImageFetcher;
import com.zendevik.widget.jordan.system.Net;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class HomeChildFragment extends Fragment implements OnClickListener, XListViewListener, OnScrollListener {

	/**
	 * Set from the hosting activity in onCreateView; onClick only navigates to a category once
	 * this is non-null.
	 */
	GCApplication application;
	/**
	 * 主要显示数据的控件,虽然使用的是这个组件但是实际是瀑布流布局
	 */
	private XListView listView = null;

	private View rootView;
	
	/**
	 * 每页加载的数量
	 */
	private final int pageSize = 10;

	/**
	 * 从第几页读数据
	 */
	private int pageIndex = 0;
	
	/**
	 * 点击gotop的ImageView 
	 */
	private ImageView backToTopView;

	/**
	 * 当显示男和女顶部标题的时候的header view
	 */
	private View headerView = null;

	/**
	 * 获取图片的资源
	 */
	private ImageFetcher imageFetcher = null;

	/**
	 * 是否正在加载数据的标示
	 */
	boolean loading = false;

	/**
	 * 数据加载的返回值
	 */
	List<CollectCommSet> collects = new ArrayList<CollectCommSet>();

	/**
	 * 当前显示的数据
	 */
	private List<CollectCommSet> displayCollects = null;

	/**
	 * 当前登录用户
	 */
	private Long userId = 0L;

	/**
	 * 此adapter用来把数据的model转换成view，这样方便数据的显示
	 */
	private CollectCommsAdapter adapter = null;

	/**
	 * 0表示最新，-1表示关注，其他为风格类别
	 */
	private long collectType;

	/**
	 * 1表示下拉刷新，2表示上拉加载更多
	 */
	private int loadType = 2;
	
	/**
	 * 显示banner的view
	 */
	private BanViewFrame banView = null;

	/**
	 * 是否显示全部
	 */
	private boolean showAll = false;

	/**
	 * Holds the fragment weakly so a queued message cannot keep a destroyed fragment alive.
	 * Messages that arrive after the fragment is collected are dropped.
	 */
	@SuppressLint("HandlerLeak")
	class HomeChildHandler extends Handler {

		private WeakReference<HomeChildFragment> fragmentWeak;

		public HomeChildHandler(HomeChildFragment fragment) {
			fragmentWeak = new WeakReference<HomeChildFragment>(fragment);
		}

		/**
		 * Message -1 reports a network error and stops the indicators; message 1 merges the new
		 * page; any other value is ignored.
		 */
		public void handleMessage(Message msg) {
			HomeChildFragment fragment = fragmentWeak.get();
			if (fragment != null) {
				// 若网络错误
				if (msg.what == -1) {
					fragment.showNetworkError(msg.what);
				} else if (msg.what == 1) {
					fragment.appendCollects();
				}
			}
		}
	}

	/**
	 * The cache-hit and no-network paths of the loaders post message 1 and message -1 to this
	 * handler.
	 */
	Handler handler = new com.zendevik.fragments.HomeChildHandler(this);

	/**
	 * collectType is set here; after the system recreates the fragment through the no-argument
	 * constructor, it comes from the "id" argument read in onCreateView.
	 */
	public HomeChildFragment(Context context, long collectType, boolean isShowAll) {
		this.context = context;
		this.collectType = collectType;
		this.showAll = isShowAll;
		noMoreData = false;
	}

	public HomeChildFragment() {
		noMoreData = false;
	}

	private Context context;

	private ImageView menImage, womenImage, kidsImage, bestImage;

	/**
	 * Only -1 shows the toast, but both pull indicators are stopped either way so the list never
	 * stays stuck in a refreshing state.
	 */
	void showNetworkError(int index) {
		if (index == -1) {
			Toast.makeText(this.getActivity(), "网络连接错误，请检查!", Toast.LENGTH_LONG)
					.show();
		}
		stopRefreshing();
	}

	/**
	 * Does nothing while a load is running, so overlapping refresh and load-more triggers produce
	 * one request. collects is emptied first so appendCollects sees only the new page, and
	 * loadType is stored before loading because appendCollects reads it to choose between replace
	 * and append.
	 */
	private void startLoading(int index, int loadType) {
		if (loading == false) {
			loading = true;
			this.loadType = loadType;
			if (collects == null) {
				collects = new ArrayList<CollectCommSet>();
			} else {
				collects.clear();
			}

			loadCollects();
		}
	}

	/**
	 * The header with four category images and the banner is only inflated for the newest channel
	 * (collectType 0); the other channels get a plain list.
	 */
	private void initViews(View view) {
		Boolean showAddStyles = Integer.valueOf((int) collectType) == 0;

		if (showAddStyles) {

			headerView = LayoutInflater.from(this.getActivity()).inflate(
					R.layout.coll_title, null);
			menImage = (ImageView) headerView.findViewById(R.id.menImageView);
			menImage.setOnClickListener(this);
			womenImage = (ImageView) headerView.findViewById(R.id.womenImageView);
			womenImage.setOnClickListener(this);
			kidsImage = (ImageView) headerView.findViewById(R.id.kidsImageView);
			kidsImage.setOnClickListener(this);
			bestImage = (ImageView) headerView.findViewById(R.id.bestImageView);
			bestImage.setOnClickListener(this);
			banView = (BanViewFrame)headerView.findViewById(R.id.banframeView);
		} else {
			headerView = null;
		}

		listView = (XListView) view.findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(this);
		
		backToTopView =(ImageView)view.findViewById(R.id.backToTop);
		backToTopView.setOnClickListener(this);
		backToTopView.setVisibility(View.GONE);
		adapter = new CollectCommsAdapter(this.getActivity(), listView,
				application, false, true);
		imageFetcher = new ImageFetcher(this.getActivity(),
				240);
		imageFetcher.setLoadingImage(R.drawable.empty_photo);
		// The header is added only after the list and adapter exist, and only on the newest
		// channel.
		if (headerView != null) {
			listView.addHeader(headerView);
		}

	}

	/**
	 * The cache key encodes the user, the style, the 1-based page and the page size, so each page
	 * is cached separately. Example: userId 42, style 3 and pageIndex 0 give
	 * "getStyleCollact42_3_1_10".
	 */
	private void loadStyleCollects(Integer collectType) {
		String cackKey = "getStyleCollact" + userId + "_" + collectType + "_"
				+ String.valueOf(pageIndex + 1) + "_" + String.valueOf(pageSize);
		ACache cache = ACache.get(this.getActivity());
		String strData = null;
		if(cache != null){
			strData = cache.getAsString(cackKey);
		}

		// On a cache miss with no connection, -1 is posted and loading is released at once. With a
		// connection, loading stays set and the cache and key go to HomeChildCollectionListener
		// along with the request.
		if (strData == null) {
			if (!Net.isNetworkConnected(this.getActivity())) {
				handler.sendEmptyMessage(-1);
				loading = false;
			} else {
				GetCollectionRequest requst = new GetCollectionRequest(context,
						collectType, userId, 1, pageIndex + 1, pageSize);
				requst.postRequst(new HomeChildCollectionListener(HomeChildFragment.this, requst, cache, cackKey));
			}
		}else{
			// If a cache hit parses to null or to an empty list, collects stays empty, so
			// appendCollects only stops the indicators.
			List<CollectCommSet> newCollects = CacheKeys.parseCollectCommSets(strData);
			if(newCollects != null && newCollects.size() >0){
				this.collects = newCollects;
			}
			loading = false;
			handler.sendEmptyMessage(1);//刷新界面
		}

	}
	
	private void setBackToTopVisible(boolean visible){
		if(backToTopView != null){
			if(visible){
				backToTopView.setVisibility(View.VISIBLE);
			}else{
				backToTopView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Within this class these two fields are only initialised (0 and false) and read by
	 * checkNoMore; both are package-visible.
	 */
	int totalRecord = 0;
	
	boolean noMoreData = false;
	/**
	 * Maps the header type set in onClick (1, 0, 10 or 11) to an analytics event key. Any other
	 * value keeps the initial key, and the event is always sent with value 1.
	 */
	private void sendClickStat(int type) {
		String key = "home_chaonan_click";
		switch (type) {
		case 0:
			key = "home_chaonv_click";
			break;
		case 1:
			key = "home_chaonan_click";
			break;
		case 10:
			key = "home_chaotong_click";
			break;
		case 11:
			key = "home_best_click";
			break;
		default:
			break;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("home", "type");
		MobclickAgent.onEventValue(this.getActivity(), key, map, 1);
	}

	/**
	 * Runs once for each newly inflated view. It lets the image fetcher run, attaches the adapter,
	 * then loads page 0 with loadType 2, so the first page is appended to the empty display list.
	 */
	final void bindAdapter() {

		imageFetcher.setExitTasksEarly(false);
		listView.setAdapter(adapter);
		this.startLoading(pageIndex, 2);
	}

	/**
	 * The user id is read again on every load, so a login or logout takes effect on the next page;
	 * a missing id becomes 0.
	 */
	private void loadCollects() {
		userId = SharedPrefsUtil.getLong(this.getActivity(), "user",
				"uid");
		if (userId == null) {
			userId = 0L;
		}

		// collectType is narrowed to int before choosing among the newest, followed and style
		// loaders.
		Integer cType = Integer.valueOf((int) collectType);
		if (cType == 0) {
			loadNewCollects();
			return;
		}

		if (cType == -1) {
			loadConcernCollects();
			return;
		}

		loadStyleCollects(cType);

	}

	/**
	 * 下载或者显示new的类别,先从缓存里取，如果设有取到，再从网络取
	 */
	private void loadNewCollects() {

		// Works like the style loader, with no style in the key, through RequestgetCollList and
		// HomeChildCacheListener. Example: userId 42 and pageIndex 0 give "getNewCollact42_1_10".
		String cackKey = "getNewCollact" + userId + "_"
				+ String.valueOf(pageIndex + 1) + "_" + String.valueOf(pageSize);

		String strData = null;

		ACache cache = ACache.get(this.getActivity());
		if (cache != null) {
			strData = cache.getAsString(cackKey);
		}

		if (strData == null) {
			if (!Net.isNetworkConnected(this.getActivity())) {
				handler.sendEmptyMessage(-1);
				loading = false;
			} else {
				RequestgetCollList requst = new RequestgetCollList(getActivity(),
						userId, pageIndex + 1, pageSize);
				requst.sendRequst(new HomeChildCacheListener(HomeChildFragment.this, requst, cache, cackKey));
			}
		} else {
			List<CollectCommSet> newCollects = CacheKeys.parseCollectCommSets(strData);
			if (newCollects != null && newCollects.size() > 0) {
				this.collects = newCollects;
			}
			loading = false;
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * The followed feed is never read from the cache; it needs both a connection and a user id of
	 * 1 or more.
	 */
	private void loadConcernCollects() {
		if (!Net.isNetworkConnected(this.getActivity())) {
			handler.sendEmptyMessage(-1);
			loading = false;
		} else {
			// A missing login posts the same -1 message, so the user sees the network-error toast.
			if (userId == null || userId.intValue() < 1) {
				handler.sendEmptyMessage(-1);
				loading = false;
				return;
			}

			RequestgetConcerCollList requst = new RequestgetConcerCollList(
					getActivity(), userId, pageIndex + 1, pageSize);
			requst.sendRequst(new HomeChildListener(this));
		}
	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/**
	 * Runs on message 1. When collects is null or empty, it only stops both indicators and leaves
	 * the display unchanged.
	 */
	final void appendCollects() {
		if (collects != null && collects.size() >= 1) {
			if (displayCollects == null) {
				displayCollects = new ArrayList<CollectCommSet>();

			}
			// On a pull-to-refresh, the fetched page replaces everything shown instead of being
			// added to it.
			if (loadType == 1) {
				//这里设置为原始的数组保证，切换到显示时候的图片加载顺序
				displayCollects = collects;
				displayCollects = CollectUtils.fillDefaultSize(displayCollects);
				adapter.setSets(displayCollects);
				adapter.notifyDataSetChanged();
				
				listView.stopRefresh();
			} else if (loadType == 2) {
				collects = CollectUtils.fillDefaultSize(collects);
				
				displayCollects.addAll(collects);
				
				adapter.appendSets(collects);
				
				adapter.notifyDataSetChanged();

				listView.stopLoadMore();
				
				checkNoMore();
			}
		} else {
			stopRefreshing();
		}
	}

	/**
	 * Hides the footer when nothing is displayed. It shows the end-of-list toast and footer text
	 * once noMoreData is true and totalRecord is no larger than listView.getCount().
	 */
	private void checkNoMore() {
		if (displayCollects == null || displayCollects.size() < 1) {
			listView.setBoutomText("");
			listView.setFooterVisible(false);
		}

		int maxCount = listView.getCount();
		if (totalRecord <= maxCount && noMoreData) {
			
			Toast.makeText(getActivity(), "最后一页了", Toast.LENGTH_SHORT).show();
			listView.setBoutomText("亲,没有数据了");
			listView.setFooterVisible(false);
		}
	}

	/**
	 * Restarts from page 0 in replace mode (loadType 1). On the newest channel it also asks the
	 * banner to reload if the banner has nothing.
	 */
	@Override
	public void onRefresh() {
		pageIndex = 0;
		this.startLoading(pageIndex, 1);
		Boolean showAddStyles = Integer.valueOf((int) collectType) == 0;
		if(showAddStyles && banView != null){
			banView.reloadIfEmpty();
		}
	}

	/**
	 * The checks run in order. Being at the top hides the back-to-top button; otherwise, reaching
	 * the last item triggers a load-more, and a last visible position past 20 shows the button.
	 */
	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		if(listView.getFirstVisiblePosition() == 0){
			setBackToTopVisible(false);
		}else if(listView.getLastVisiblePosition() == listView.getCount() - 1){
			onLoadMore();
		}else if(listView.getLastVisiblePosition() > 20){
			setBackToTopVisible(true);
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	/**
	 * pageIndex only advances when no load is running. Example: with pageIndex 2 and a request in
	 * flight, repeated bottom-of-list triggers leave it at 2, and startLoading ignores them.
	 */
	@Override
	public void onLoadMore() {
		if (!loading) pageIndex++;
		
		this.startLoading(pageIndex, 2);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.backToTop){
			listView.scrollToPosition(0);
			setBackToTopVisible(false);
			return;
		}
		// The category images exist only on the newest channel, so other channels ignore every
		// click except back-to-top. An unknown id keeps an empty title and type 0.
		Boolean showAddStyles = Integer.valueOf((int) collectType) == 0;
		if (showAddStyles) {
			String title = "";
			int type = 0;
			switch (v.getId()) {
			case R.id.menImageView:
				title = "潮男";
				type = 1;
				break;
			case R.id.womenImageView:
				title = "潮女";
				type = 0;
				break;
			case R.id.kidsImageView:
				title = "潮童";
				type = 10;
				break;
			case R.id.bestImageView:
				title = "每日最佳";
				type = 11;
				break;
			default:
				break;
			}

			sendClickStat(type);

			CollactFragment targetFragment = new CollactFragment(title, type);

			if (application != null) {
				GCApplication.getMainMenu().showFragment(targetFragment, null);
			}
		}
	}

	/**
	 * The "id" argument overrides the constructor's collectType, then a view that was built
	 * earlier is reused unless the splash screen forces a rebuild.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (application == null) {
			application = (GCApplication) this.getActivity().getApplication();
		}
		// the channel's id, kept for the system's recreation through the no-argument constructor
		if (getArguments() != null) {
			collectType = getArguments().getInt("id");
		}

		// While the splash screen is showing, any cached view is discarded so a fresh one is
		// inflated and loaded.
		if (GCApplication.isSplashShown()) {
			rootView = null;
		}

		// An Android view can have only one parent, so the reused view is first detached from its
		// old container; otherwise the container would throw IllegalStateException when it adds
		// the view again.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}

		} else {

			View view = inflater.inflate(R.layout.fragment_home_child, null);
			rootView = view;
			initViews(view);

			bindAdapter();
		}

		return rootView;
	}

}
