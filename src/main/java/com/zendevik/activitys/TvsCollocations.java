/*
 * Shows one collocation, whose id, type, name and image come from the Intent, as a list header
 * with avatar, concern count, follow button, an optional star strip and a tab row, above a paged
 * pull-to-load list. Each page is read from ACache under a key built from id, type, page and size;
 * on a miss it is fetched with GetCollectionRequest. The batch lands in `collocations` and is
 * applied by updateList according to loadMode: 1 replaces the list, 2 appends. isLoading keeps
 * loadData from starting overlapping loads. Each onResume re-reads the user id and refreshes
 * community info and follow status.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.adapters.BrandStarAdapter;
import com.zendevik.adapters.CollectCommsAdapter;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.commInfoSet;
import com.zendevik.mathods.BitmapUtilsFactory;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.mathods.CollectUtils;
import com.zendevik.net.CanselConRequest;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.RequestConcerStatus;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.HorizontalListView;
import com.zendevik.weigets.stagger.OnScrollListener;
import com.zendevik.weigets.stagger.PLA_AbsListView;
import com.zendevik.weigets.stagger.XListView;
import com.zendevik.weigets.stagger.XListViewListener;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.cache.ImageFetcher;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

public class TvsCollocations extends BaseActivity implements View.OnClickListener,
		OnScrollListener, XListViewListener {
	int totalPages;
	private long collocationId, userId;
	private String collocationName, collocationImage;
	/**
	 * Only 1 is ever assigned to tabIndex here, which is the style tab.
	 */
	private int collocationType, tabIndex, concernCount;
	private BitmapUtils bitmapUtils;
	private XListView listView;
	private CircleImageView avatarView;
	private TextView nameView, concernCountView;
	ImageView concernButton;
	private View starListContainer, filmIndicator, thirdIndicator;
	private LinearLayout starLayout;
	private HorizontalListView starListView;
	private BrandStarAdapter starAdapter;
	commInfoSet commInfo;
	private CollectCommsAdapter collocationAdapter;
	private boolean isRefreshing;
	private TextView styleTab, filmTab;
	private View styleIndicator, starTitleView;
	private int pageSize = 10;
	private ImageFetcher imageFetcher;

	/**
	 * isCollected is the local follow state. onClick flips it and updates the UI before the server
	 * answers.
	 */
	boolean isCollected, isLoaded;
	/**
	 * Holds only the most recent batch. loadData clears it before each load, while dataList keeps
	 * the accumulated rows.
	 */
	List<CollectCommSet> collocations = new ArrayList<CollectCommSet>();
	private List<CollectCommSet> dataList;
	private List<GCStar> starList;
	/**
	 * Pages start at 1. onLoadMore pre-increments, so the first load-more asks for page 2.
	 */
	private int pageNumber = 1;
	private ImageView backTopButton;
	/**
	 * Once the last visible position passes 20, scrolling shows the back-to-top button.
	 */
	private final int scrollThreshold = 20;
	int previousCount = 0;
	private int loadMode;
	boolean isLoading;
	boolean noMoreData = false;
	int retryCount = 0;
	Handler handler;

	/**
	 * The handler is created at construction, so it already exists before onCreate starts the
	 * first load that posts to it.
	 */
	public TvsCollocations() {
		handler = new CollocationsHandler(this);
	}

	private void setBackTopVisible(boolean flag) {
		if (backTopButton != null) {
			if (flag) {
				backTopButton.setVisibility(View.VISIBLE);
			} else {
				backTopButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Loads whatever page pageNumber already holds, so callers must update pageNumber first. A
	 * call made while a load is in flight is ignored, including its mode.
	 */
	private void loadData(int index, int mode) {
		if (!isLoading) {
			isLoading = true;
			loadMode = mode;
			// Clearing the old batch ensures updateList sees only the new page; an empty reply
			// then leaves nothing to append.
			if (collocations == null) {
				collocations = new ArrayList<CollectCommSet>();
			} else {
				collocations.clear();
			}
			loadCollections();
		}
	}

	private void initListView() {
		listView = (XListView) findViewById(R.id.commu_type_list_view);
		initHeaderViews();
	}

	/**
	 * The header is built once. Both star sections start hidden, and updateCommInfo shows them
	 * only when stars arrive.
	 */
	private void initHeaderViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View headView = inflater.inflate(R.layout.collocation_header, null);
		headView.findViewById(R.id.collocation_star_container).setVisibility(
				View.GONE);
		headView.findViewById(R.id.collocation_star_indicator).setVisibility(
				View.GONE);

		avatarView = (CircleImageView) headView
				.findViewById(R.id.collocation_avatar);
		nameView = (TextView) headView.findViewById(R.id.collocation_name);
		concernCountView = (TextView) headView
				.findViewById(R.id.collocation_concern_count);
		concernButton = (ImageView) headView
				.findViewById(R.id.collocation_concern_button);
		starListContainer = headView
				.findViewById(R.id.collocation_star_list_container);
		starTitleView = headView.findViewById(R.id.collocation_star_title);
		concernButton.setOnClickListener(this);

		View starAll = headView.findViewById(R.id.collocation_star_all_button);
		starAll.setOnClickListener(this);

		starLayout = (LinearLayout) headView
				.findViewById(R.id.collocation_star_layout);
		starLayout.setVisibility(View.GONE);

		starListView = (HorizontalListView) headView
				.findViewById(R.id.collocation_star_list);
		// The name and avatar come straight from the Intent extras, so bitmapUtils must already
		// exist when this runs.
		nameView.setText(collocationName);
		bitmapUtils.display(avatarView, collocationImage);
		listView.addHeader(headView);
		// -----------------------------------Header:Tabs-----------------------------------

		View listTitleView = LayoutInflater.from(this).inflate(
				R.layout.collection_detail_title, null);
		styleTab = (TextView) listTitleView.findViewById(R.id.common_type_dummy);
		listTitleView.findViewById(R.id.common_type_video)
				.setVisibility(View.GONE);
		filmTab = (TextView) listTitleView.findViewById(R.id.common_type_rent);
		styleIndicator = listTitleView.findViewById(R.id.common_type_dummy_indicator);
		filmIndicator = listTitleView.findViewById(R.id.common_type_video_indicator);
		filmIndicator.setVisibility(View.GONE);
		thirdIndicator = listTitleView.findViewById(R.id.common_rent_buy_indicator);
		styleTab.setOnClickListener(this);
		filmTab.setOnClickListener(this);
		// Start on the style tab, since only the style colors are applied below.
		tabIndex = 1;
		updateTabColors();
		listView.addHeader(listTitleView);
		// -----------------------------------/Header:Tabs-----------------------------------
		backTopButton = (ImageView) findViewById(R.id.collocations_back_top);
		backTopButton.setOnClickListener(this);

		imageFetcher = new ImageFetcher(this, 240);
		imageFetcher.setLoadingImage(R.drawable.empty_photo);
		starAdapter = new BrandStarAdapter<GCStar>(this, 2);
		starListView.setAdapter(starAdapter);

		// The adapter receives the list view so it can work against it directly. The list then
		// reports refresh and load-more through this activity's XListViewListener callbacks.
		collocationAdapter = new CollectCommsAdapter(this, listView);
		listView.setAdapter(collocationAdapter);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnScrollListener(this);
	}

	private void requestConcernStatus() {
		RequestConcerStatus concerStatus = new RequestConcerStatus(this,
				userId, collocationType, collocationId);
		concerStatus.postRequst(new FavoriteStateListener(this));
	}

	private void loadCollections() {
		GetCollectionRequest collectionRequest = null;
		// The key's page part is pageNumber + 1, while the request uses pageNumber itself. For
		// example, id 7, type 1, page 2 and size 10 give the key "GetCollectionRequest7_1_3_10".
		String key = "GetCollectionRequest" + collocationId + "_" + collocationType + "_" + (pageNumber + 1) + "_" + pageSize;
		ACache aCache = null;
		String result = null;
		aCache = ACache.get(this);
		if (aCache != null) {
			result = aCache.getAsString(key);
		}
		// On a miss the request runs with a listener that receives the cache and key.
		if (result == null) {
			collectionRequest = new GetCollectionRequest(this, collocationId,
					collocationType, pageNumber, pageSize);
			collectionRequest.postRequst(new CollectionListCacheListener(this,
					collectionRequest, aCache, key));
		} else {
			// On a hit, an empty parse leaves the just-cleared batch empty. The method clears
			// isLoading itself and posts message 1, so updateList still runs the same way as after
			// a network reply.
			List<CollectCommSet> temp = CacheKeys.parseCollectCommSets(result);
			if (temp != null && temp.size() > 0) {
				collocations = temp;
			}
			isLoading = false;
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * commInfo must already be set. The concern count comes from the style part for type 1 and
	 * from the film part for type 2; any other type keeps the current count.
	 */
	final void updateCommInfo() {
		Integer count = null;
		if (collocationType == 1) {
			count = commInfo.getStyle().getConcern();
		} else if (collocationType == 2) {
			count = commInfo.getFilm().getConcern();
		}
		if (count != null) {
			concernCount = count;
			concernCountView.setText(String.valueOf(count));
		}
		if (commInfo.getStarArray() != null
				&& commInfo.getStarArray().size() > 0) {
			starLayout.setVisibility(View.VISIBLE);
			starListContainer.setVisibility(View.VISIBLE);
			starTitleView.setVisibility(View.VISIBLE);
			starList = commInfo.getStarArray();
			starAdapter.setItems(starList);
		} else {
			starLayout.setVisibility(View.GONE);
			starListContainer.setVisibility(View.GONE);
			starTitleView.setVisibility(View.GONE);
		}
	}

	final void updateList() {
		// An empty batch only stops the refresh and load-more indicators, so the shown rows stay
		// as they were.
		if (collocations == null || collocations.size() < 1) {
			listView.stopRefresh();
			listView.stopLoadMore();
			return;
		}
		if (dataList == null) {
			dataList = new ArrayList<CollectCommSet>();
		}
		// Mode 1 replaces the rows with the padded new batch. Mode 2 appends the padded batch to
		// both dataList and the adapter, then checks for the last page.
		if (loadMode == 1) {
			dataList = collocations;
			// Fill with default size
			dataList = CollectUtils.fillDefaultSize(dataList);
			collocationAdapter.setSets(dataList);
			collocationAdapter.notifyDataSetChanged();
			listView.stopRefresh();
		} else if (loadMode == 2) {
			// Fill with default size
			collocations = CollectUtils.fillDefaultSize(collocations);
			dataList.addAll(collocations);
			listView.stopLoadMore();
			collocationAdapter.appendSets(collocations);
			collocationAdapter.notifyDataSetChanged();
			checkLastPage();
		}
	}

	final void refreshList() {
		imageFetcher.setExitTasksEarly(false);
		listView.setAdapter(collocationAdapter);
		// Uses append mode with the current page, which is 1 at creation, so the first page is
		// added to the still-empty adapter.
		loadData(pageNumber, 2);
	}

	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	private void checkLastPage() {
		// With no rows, the footer text is cleared and the footer hidden.
		if (dataList == null || dataList.size() < 1) {
			listView.setBoutomText("");
			listView.setFooterVisible(false);
		}
		int total = listView.getCount();
		// The "last page" toast needs noMoreData and more than one list row. The 0 passed to
		// makeText is Toast.LENGTH_SHORT.
		if (previousCount <= total && noMoreData && total > 1) {
			Toast.makeText(this, "最后一页了", Toast.LENGTH_SHORT).show();
			listView.setBoutomText("亲,没有数据了");
			listView.setFooterVisible(false);
		}
	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh restarts at page 1 in replace mode.
		pageNumber = 1;
		loadData(pageNumber, 1);
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {

		// The top check comes first. So if the first row is still visible when scrolling stops,
		// the scroll does not trigger load-more, even if the last row is visible too.
		if (listView.getFirstVisiblePosition() == 0) {
			setBackTopVisible(false);
		} else if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
			onLoadMore();
		} else {
			if (listView.getLastVisiblePosition() > scrollThreshold)
				setBackTopVisible(true);
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onLoadMore() {
		// The page advances only when no load is in flight, since loadData would skip the call.
		if (!isLoading) {
			loadData(++pageNumber, 2);
		}
	}

	@Override
	public void onRetryClick() {
		// After the base retry, this opens the share sheet for this collocation's name and image.
		// The image is set only when the path is non-empty.
		super.onRetryClick();
		ShareSDK.initSDK(this);
		final String shareUrl = "www.baidu.com";
		String picpath = collocationImage;
		String tname = collocationName;
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle("够潮分享");
		if (shareUrl != null && !"".equals(shareUrl)) {
			oks.setTitleUrl(shareUrl);
		}
		oks.setText(tname + "----" + "，够潮");
		if (picpath != null && !"".equals(picpath)) {
			oks.setImageUrl(picpath);
		}
		if (shareUrl != null && !"".equals(shareUrl)) {
			oks.setUrl(shareUrl);
		}
		oks.setComment("我分享这个视频");
		oks.setSite(getString(R.string.app_name));
		if (shareUrl != null && !"".equals(shareUrl)) {
			oks.setSiteUrl(shareUrl);
		}
		oks.show(this);
	}

	public void requestCommInfo() {
		// Community info is requested with the current page and page size; CommInfoDetailListener
		// receives it.
		GetCommIfoRequest communityRequest = new GetCommIfoRequest(this,
				collocationId, collocationType, pageNumber, pageSize);
		communityRequest.postRequst(new CommInfoDetailListener(this));
	}

	/*
	 * 关注指定的穿搭或者明星
	 */
	public void concern() {
		// Without a stored user id this only shows a toast, so callers in onClick send the user to
		// login first.
		if (userId == 0) {
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			ConcerRequest concerRequest = new ConcerRequest(this, userId,
					collocationType, collocationId);
			concerRequest.sendRequst(new FollowResultListener(this));
		}
	}

	/**
	 * 取消关注
	 */
	public void cancelConcern() {
		if (userId == 0) {
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			CanselConRequest concerRequest = new CanselConRequest(this, userId,
					collocationType, collocationId);
			concerRequest.sendRequst(new FollowStateListener(this));
		}
	}

	public void updateTabColors() {
		styleTab.setTextColor(getResources().getColor(R.color.green));
		filmTab.setTextColor(getResources().getColor(R.color.text_black));
		styleIndicator.setBackgroundResource(R.drawable.framelayout_tabbar_dot_overstep_hover);
		filmIndicator.setBackgroundResource(R.drawable.menu_indicator_normal);
		thirdIndicator.setBackgroundResource(R.drawable.menu_indicator_normal);
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		switch (vId) {
		// The heart icon, count and stored flag change before the request result is known. The
		// flag is saved in "canser" under "mcanser" plus the id; for example, id 42 gives
		// "mcanser42".
		case R.id.collocation_concern_button:
			if (userId == 0) {
				Intent intent = new Intent(TvsCollocations.this, UserLogin.class);
				startActivity(intent);
			} else {
				if (!isCollected) {
					isCollected = true;
					concernCount++;
					concern();

					concernButton
							.setImageResource(R.drawable.light_heart_red_filled);
					concernCountView.setText(concernCount + "");
					SharedPrefsUtil.putBoolean(TvsCollocations.this, "canser",
							"mcanser" + collocationId, isCollected);
				} else {
					isCollected = false;
					concernCount--;
					cancelConcern();
					concernButton
							.setImageResource(R.drawable.light_heart_red_unfilled);
					concernCountView.setText(concernCount + "");
					SharedPrefsUtil.putBoolean(TvsCollocations.this, "canser",
							"mcanser" + collocationId, isCollected);
				}
			}
			break;
		case R.id.collocation_star_all_button:
			Intent intent = new Intent(this, StarListActivity.class);
			intent.putExtra("starListId", collocationId);
			intent.putExtra("type", collocationType);
			startActivity(intent);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;
		case R.id.collocations_back_top:
			// Jumping to row 0 also hides the button, so it does not wait for the next
			// scroll-state event.
			listView.scrollToPosition(0);
			setBackTopVisible(false);
			break;
		// Reloads page 1 through loadData in replace mode.
		case R.id.common_type_dummy:
			tabIndex = 1;
			updateTabColors();
			imageFetcher.setExitTasksEarly(false);
			listView.setAdapter(collocationAdapter);
			pageNumber = 1;
			isRefreshing = true;
			loadData(pageNumber, 1);
			break;
		// The second tab opens the goods list for this community instead of switching the list
		// here.
		case R.id.common_type_rent:
			Intent intent1 = new Intent(this, CommuTypeGoodsList.class);
			intent1.putExtra("commuId", collocationId);
			intent1.putExtra("nType", collocationType);
			intent1.putExtra("communame", collocationName);
			startActivity(intent1);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Missing extras give id 0, type 0 and null name and image.
		collocationId = intent.getLongExtra("type_id", 0);
		collocationType = intent.getIntExtra("type_ntype", 0);
		collocationName = intent.getStringExtra("type_name");
		collocationImage = intent.getStringExtra("type_path");
		showEmptyView(R.layout.collocation_shadow, collocationName);
		userId = SharedPrefsUtil.getLong(TvsCollocations.this, "user", "uid");
		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");

		// The star image folder is created before BitmapUtils is pointed at it.
		String cacheDir = AppConfig.imageDir + "star/";
		FileUtility.isFolderExistsMuti(cacheDir);
		bitmapUtils = BitmapUtilsFactory.createBitmapUtils(this, cacheDir);
		// Order matters: bitmapUtils must exist before the header shows the avatar, and the list
		// and adapter must exist before refreshList loads page 1.
		initListView();
		refreshList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The user id is read again because the user may have logged in on the screen opened from
		// onClick.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		requestCommInfo();
		requestConcernStatus();
	}
}
