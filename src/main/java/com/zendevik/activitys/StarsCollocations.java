/*
 * Shows one star or community page: a header with avatar, name, follower count, a follow toggle
 * and horizontal lists of places, brands and stars, above a paged list of collected outfits.
 * onCreate reads the subject from the Intent, builds the views in initViews, then startInitialLoad
 * fetches the first page. onResume fetches the header info and the follow status. Every list fetch
 * goes through loadPage, which guards with the loading flag, clears collects and calls
 * requestCollections. That either parses a cached string and posts message 1 to the handler, or
 * sends a network request. onCollectionsLoaded then replaces the list when loadMode is 1 or
 * appends to it when loadMode is 2.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.adapters.BrandStarAdapter;
import com.zendevik.adapters.CollAddressAdapter;
import com.zendevik.adapters.CollectCommsAdapter;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.commInfoSet;
import com.zendevik.mathods.BitmapUtilsFactory;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.mathods.CollectListHolder;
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

/**
 * 星人搭配
 *
 */
public class StarsCollocations extends BaseActivity implements
		View.OnClickListener, OnScrollListener, XListViewListener {

	int starCount;
	int concernCount;//关注人数
	private long userId;
	private long typeId;
	Boolean concernResult;
	private String imageUrl;
	/**
	 * Subject kind from the type_ntype extra. It is sent with typeId in every request here and is
	 * part of the cache key; the value 2 swaps the collection section for the single headline
	 * block.
	 */
	int nType;
	private String typeName;
	/**
	 * Selected tab, set to 1 or 2 by the tab clicks.
	 */
	private int tab;
	/**
	 * Whether the user follows this subject. A click flips it at once and stores it in the canser
	 * prefs under mcanser plus typeId.
	 */
	boolean concerned;
	private TextView tab1Text;
	private TextView tab2Text;
	private TextView tab3Text;
	private View tab1Indicator;
	private View tab2Indicator;
	private View tab3Indicator;
	/**
	 * Items per page, used both in the request and in the cache key.
	 */
	private int pageSize = 10;
	ImageView concernButton;
	commInfoSet info;
	TextView concernCountText;
	private ImageFetcher imageFetcher = null;
	private CircleImageView headerImage;
	private TextView nameText;
	private ImageView placeButton;
	private ImageView brandButton;
	private HorizontalListView addressList;
	private HorizontalListView brandList;
	private HorizontalListView starList;
	private XListView listView;
	private View firstDivider;
	private View secondDivider;
	private ImageView backToTopButton;
	private View collectSection;
	private CollAddressAdapter addressAdapter;
	private BrandStarAdapter<GCBrandType> brandAdapter;
	private BrandStarAdapter<GCStar> starAdapter;
	private BitmapUtils bitmapUtils;
	private CollectCommsAdapter collectAdapter;
	private boolean refreshPending;
	/**
	 * Set to 1 (replace, pull-to-refresh) or 2 (append, load more) by loadPage, and read by
	 * onCollectionsLoaded to decide what to do with the page.
	 */
	private int loadMode;
	/**
	 * The page most recently fetched. loadPage clears it before each request, and a cached hit
	 * replaces it with the parsed items.
	 */
	List<CollectCommSet> collects = new ArrayList<CollectCommSet>();
	/**
	 * Everything shown so far; null until the first non-empty page arrives.
	 */
	private List<CollectCommSet> allCollects = null;

	/**
	 * One-based page number. onRefresh, onResume and the theme tab reset it to 1, and onLoadMore
	 * increments it before loading.
	 */
	private int pageIndex = 1;
	/**
	 * Set by loadPage so that overlapping scroll and pull events start only one fetch; the cached
	 * branch of requestCollections clears it again.
	 */
	boolean loading = false;
	/**
	 * Last visible position above which the back-to-top button is shown.
	 */
	private final int scrollThreshold = 20;

	private void setBackToTopVisible(boolean isVisible) {
		if (backToTopButton != null) {
			if (isVisible) {
				backToTopButton.setVisibility(View.VISIBLE);
			} else {
				backToTopButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns at once while a load is in flight. Otherwise it records aLoadMode for
	 * onCollectionsLoaded; requestCollections then reads pageIndex to choose the page.
	 */
	private void loadPage(int page, int aLoadMode) {
		if (loading) {
			return;
		}
		loading = true;
		loadMode = aLoadMode;
		// Clearing first means a failed parse or empty reply leaves collects empty, so
		// onCollectionsLoaded only stops the indicators.
		if (collects == null) {
			collects = new ArrayList<CollectCommSet>();
		} else {
			collects.clear();
		}
		requestCollections();
	}

	/**
	 * Asks whether userId follows this subject; ConcernStatusCallback receives the reply.
	 */
	private void checkConcernStatus() {
		RequestConcerStatus request = new RequestConcerStatus(this, userId,
				nType, typeId);
		request.postRequst(new ConcernStatusCallback(this));
	}
	/**
	 * Adds the info header and the tab strip as two list header views before the adapter is set,
	 * then gives each horizontal list its adapter. It uses bitmapUtils, nType, typeName and
	 * imageUrl, so onCreate must set those first.
	 */
	private void initViews() {

		listView = (XListView) findViewById(R.id.final_collect_list);
		View header = LayoutInflater.from(this).inflate(
				R.layout.activity_stars_info_header, null);
		headerImage = (CircleImageView) header
				.findViewById(R.id.colloc_head_image);
		nameText = (TextView) header.findViewById(R.id.concern_name_text);
		concernCountText = (TextView) header
				.findViewById(R.id.concern_count_text);
		concernButton = (ImageView) header.findViewById(R.id.concern_button);
		addressList = (HorizontalListView) header
				.findViewById(R.id.address_list);
		brandList = (HorizontalListView) header.findViewById(R.id.brand_list);
		starList = (HorizontalListView) header.findViewById(R.id.star_list);
		placeButton = (ImageView) header.findViewById(R.id.palce_info_button);
		brandButton = (ImageView) header
				.findViewById(R.id.brand_info_button);
		placeButton.setOnClickListener(this);
		brandButton.setOnClickListener(this);
		concernButton.setOnClickListener(this);
		firstDivider = header.findViewById(R.id.colloct_itme_stacer);
		secondDivider = header.findViewById(R.id.colloct_itme_stacert);
		collectSection = header.findViewById(R.id.headdlines_all);
		header.findViewById(R.id.count_title).setVisibility(View.GONE);
		// nType 2 shows the single headline block; any other value shows the collection section.
		if (nType == 2) {
			collectSection.setVisibility(View.GONE);
			header.findViewById(R.id.headdlines_single).setVisibility(View.VISIBLE);
		} else {
			collectSection.setVisibility(View.VISIBLE);
			header.findViewById(R.id.headdlines_single).setVisibility(View.GONE);
		}
		listView.addHeaderView(header);
		View section = LayoutInflater.from(this).inflate(
				R.layout.activity_collact_title_view, null);
		listView.addHeaderView(section);
		tab1Text = (TextView) section.findViewById(R.id.theme_colloct);
		tab2Text = (TextView) section.findViewById(R.id.many_address);
		// The second tab and its indicator are hidden, leaving tab 1 and the tag-theme link
		// visible.
		tab2Text.setVisibility(View.GONE);
		tab3Text = (TextView) section.findViewById(R.id.bedge_colloct);
		tab1Indicator = section
				.findViewById(R.id.theme_colloct_boutom_item);
		tab2Indicator = section
				.findViewById(R.id.many_address_boutom_item);
		tab2Indicator.setVisibility(View.GONE);
		tab3Indicator = section.findViewById(R.id.bedge_colloct_boutom_item);
		tab1Text.setOnClickListener(this);
		tab2Text.setOnClickListener(this);
		tab3Text.setOnClickListener(this);
		tab = 1;
		highlightFirstTab();

		collectAdapter = new CollectCommsAdapter(this, listView, 1L);
		listView.setAdapter(collectAdapter);
		imageFetcher = new ImageFetcher(this, 240);
		// This placeholder is shown while the fetcher loads images.
		imageFetcher.setLoadingImage(R.drawable.empty_photo);

		addressAdapter = new CollAddressAdapter(this);
		addressList.setAdapter(addressAdapter);

		brandAdapter = new BrandStarAdapter<GCBrandType>(this, 1);
		brandList.setAdapter(brandAdapter);
		starAdapter = new BrandStarAdapter<GCStar>(this, 2);
		starList.setAdapter(starAdapter);

		bitmapUtils.display(headerImage, imageUrl);
		nameText.setText(typeName);

		backToTopButton = (ImageView) findViewById(R.id.colloc_top_return_button);
		backToTopButton.setOnClickListener(this);

		// Pull and load-more gestures reach onRefresh and onLoadMore, and scroll state changes
		// reach onScrollStateChanged.
		listView.setXListViewListener(this);
		listView.setOnScrollListener(this);
	}

	private void requestCollections() {

		// Example: typeId 7, nType 1, pageIndex 1 and pageSize 10 give the key
		// GetCollectionRequest7_1_2_10, because the page part is pageIndex + 1.
		String mKey = "GetCollectionRequest" + String.valueOf(typeId) + "_"
				+ String.valueOf(nType) + "_" + String.valueOf((pageIndex + 1))
				+ "_" + String.valueOf(pageSize);
		ACache aCache = ACache.get(StarsCollocations.this);
		String cvalue = null;
		if (aCache != null) {
			cvalue = aCache.getAsString(mKey);
		}
		// No cached copy, so the page comes from the network; CollectionCallback is given the
		// cache and the key with the request.
		if (cvalue == null) {
			GetCollectionRequest request = new GetCollectionRequest(this,
					this.typeId, nType, pageIndex, pageSize);
			request.sendRequst(new CollectionCallback(this, request,
					aCache, mKey));
		} else {
			// Cached copy: its items become the current page and its position becomes totalCount.
			// Parse errors are swallowed, which leaves collects empty.
			try {
				CollectListHolder holder = CacheKeys.parsePagedCollect(cvalue);
				if (holder != null && holder.getItems() != null) {
					collects = holder.getItems();
					cacheLoads++;
					hasTotalCount = true;
					totalCount = holder.getPosition();
				}
			} catch (Exception e) {
			}
			// No callback runs on this path, so loading is cleared here before the completion
			// message is posted.
			loading = false;
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Every item first goes through CollectUtils.fillDefaultSize. In mode 1 the page becomes the
	 * whole list and the pull refresh stops. In mode 2 it is appended to allCollects and to the
	 * adapter, load-more stops, and checkLastPage runs. An empty page only stops both indicators.
	 */
	final void onCollectionsLoaded() {
		if (collects != null && collects.size() >= 1) {
			if (allCollects == null) {
				allCollects = new ArrayList<CollectCommSet>();
			}
			if (loadMode == 1) {
				allCollects = collects;
				allCollects = CollectUtils.fillDefaultSize(allCollects);
				collectAdapter.setSets(allCollects);
				collectAdapter.notifyDataSetChanged();
				listView.stopRefresh();
			} else if (loadMode == 2) {
				collects = CollectUtils.fillDefaultSize(collects);
				allCollects.addAll(collects);
				listView.stopLoadMore();
				collectAdapter.appendSets(collects);
				collectAdapter.notifyDataSetChanged();
				checkLastPage();
			}
		} else {
			listView.stopRefresh();
			listView.stopLoadMore();
		}
	}
	/**
	 * Ends both the pull-refresh and load-more indicators without touching any data.
	 */
	final void stopLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/**
	 * The first load uses append mode with pageIndex 1. Since allCollects starts null, appending
	 * to a new empty list yields just the first page. It needs imageFetcher and collectAdapter
	 * from initViews.
	 */
	final void startInitialLoad() {
		imageFetcher.setExitTasksEarly(false);
		listView.setAdapter(collectAdapter);
		loadPage(pageIndex, 2);
	}
	/**
	 * Total item count from the cached holder's position; it is only used once hasTotalCount is
	 * true.
	 */
	int totalCount = 0;
	boolean hasTotalCount = false;
	int cacheLoads = 0;

	/**
	 * Example: with totalCount 12, hasTotalCount set and listView.getCount() at 14, the last-page
	 * toast and footer appear and load-more is turned off. listCount must also exceed 1.
	 */
	private void checkLastPage() {

		// No items yet: the footer text is cleared and load-more is turned off.
		if (allCollects == null || allCollects.size() < 1) {
			listView.setBoutomText("");
			listView.setPullLoadEnable(false);
		}
		int listCount = listView.getCount();
		if (totalCount <= listCount && hasTotalCount && listCount > 1) {
			Toast.makeText(StarsCollocations.this, "最后一页了", Toast.LENGTH_SHORT)
					.show();
			listView.setBoutomText("亲,没有数据了");
			listView.setPullLoadEnable(false);
		}
	}

	/**
	 * Pull-to-refresh restarts at page 1 in replace mode.
	 */
	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadPage(pageIndex, 1);
	}

	/**
	 * Fills the header from the info reply. A non-empty place list shows the collection section
	 * and both dividers, and an empty one hides them. Empty brand or star arrays leave those
	 * adapters as they were.
	 */
	public void updateInfo(commInfoSet info) {
		if (info != null) {

			if (info.getCollArray() != null && info.getCollArray().size() > 0) {
				addressAdapter.setAddresses(info.getCollArray());
				collectSection.setVisibility(View.VISIBLE);
				firstDivider.setVisibility(View.VISIBLE);
				secondDivider.setVisibility(View.VISIBLE);
			} else {
				collectSection.setVisibility(View.GONE);
				firstDivider.setVisibility(View.GONE);
				secondDivider.setVisibility(View.GONE);
			}
			if (info.getBrandArray() != null
					&& info.getBrandArray().size() > 0) {
				brandAdapter.setItems(info.getBrandArray());
			}
			if (info.getStarArray() != null && info.getStarArray().size() > 0) {
				List<GCStar> stars = info.getStarArray();
				starAdapter.setItems(stars);
			}

		}

	}

	/**
	 * Checked in this order. At the top the back-to-top button hides; when the last row is visible
	 * the next page loads. Otherwise the button shows once position 21 or later is visible.
	 */
	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		if (listView.getFirstVisiblePosition() == 0) {
			setBackToTopVisible(false);
		} else if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
			onLoadMore();
		} else if (listView.getLastVisiblePosition() > scrollThreshold) {
			setBackToTopVisible(true);
		}

	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onLoadMore() {
		// The guard comes before the increment, so a refused load does not skip a page.
		if (loading) {
			return;
		}
		pageIndex += 1;
		loadPage(pageIndex, 2);
	}

	/**
	 * After the base retry handling, it opens a one-key share panel with a fixed title and with
	 * text built from typeName.
	 */
	@Override
	public void onRetryClick() {
		super.onRetryClick();

		ShareSDK.initSDK(this);
		String imageUrl;
		String name;
		imageUrl = this.imageUrl;
		name = this.typeName;

		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle("够潮分享");
		if ("www.baidu.com" != null && !"".equals("www.baidu.com")) {
			oks.setTitleUrl("www.baidu.com");
		}
		oks.setText(name + "----" + "，够潮");
		// The image is attached only when the Intent supplied a non-empty URL.
		if (imageUrl != null && !"".equals(imageUrl)) {
			oks.setImageUrl(imageUrl);
		}
		if ("www.baidu.com" != null && !"".equals("www.baidu.com")) {
			oks.setUrl("www.baidu.com");
		}
		oks.setComment("我分享这个视频");
		oks.setSite(getString(R.string.app_name));
		if ("www.baidu.com" != null && !"".equals("www.baidu.com")) {
			oks.setSiteUrl("www.baidu.com");
		}

		oks.show(this);

	}

	/**
	 * Requests the header data for this subject; CommInfoCallback receives the reply.
	 */
	public void loadInfo() {
		GetCommIfoRequest request = new GetCommIfoRequest(this, typeId, nType,
				pageIndex, pageSize);
		request.sendRequst(new CommInfoCallback(this));
	}

	/**
	 * A userId of 0 counts as not logged in, so a toast asks the user to log in and nothing is
	 * sent.
	 */
	public void concern() {
		if (userId == 0) {
			Toast.makeText(StarsCollocations.this, "请先登录", Toast.LENGTH_SHORT)
					.show();
		} else {
			ConcerRequest request = new ConcerRequest(this, userId, nType,
					typeId);
			request.sendRequst(new ConcernCallback(this));
		}
	}

	/**
	 * Same login check as concern, then sends the unfollow request.
	 */
	public void cancelConcern() {
		if (userId == 0) {
			Toast.makeText(StarsCollocations.this, "请先登录", Toast.LENGTH_SHORT)
					.show();
		} else {
			CanselConRequest request = new CanselConRequest(this, userId,
					nType, typeId);
			request.sendRequst(new CancelConcernCallback(this));
		}
	}

	// 消息1：数据加载完成
	Handler handler = new StarsCollocationsHandler(this);

	/**
	 * Marks tab 1 as checked in both its text colour and its indicator, and resets the other two.
	 * The tab views must already be found by initViews.
	 */
	public void highlightFirstTab() {
		tab1Text.setTextColor(getResources().getColor(
				R.color.theme_text_color_checked));
		tab2Text.setTextColor(getResources().getColor(R.color.theme_text_color));
		tab3Text.setTextColor(getResources().getColor(R.color.theme_text_color));

		tab1Indicator.setBackgroundResource(R.drawable.collocation_tab_checked);
		tab2Indicator.setBackgroundResource(R.drawable.collocation_tab_normal);
		tab3Indicator.setBackgroundResource(R.drawable.collocation_tab_normal);
	}

	public void highlightSecondTab() {
		tab1Text.setTextColor(getResources().getColor(R.color.theme_text_color));
		tab2Text.setTextColor(getResources().getColor(
				R.color.theme_text_color_checked));
		tab3Text.setTextColor(getResources().getColor(R.color.theme_text_color));

		tab1Indicator.setBackgroundResource(R.drawable.collocation_tab_normal);
		tab2Indicator.setBackgroundResource(R.drawable.collocation_tab_checked);
		tab3Indicator.setBackgroundResource(R.drawable.collocation_tab_normal);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.concern_button:
			// Without a login the button opens the login screen.
			if (userId == 0) {
				startActivity(new Intent(this, UserLogin.class));
			} else {
				// The icon, the count and the stored flag all change at once, before the server
				// replies.
				if (!concerned) {
					concerned = true;
					concernCount++;
					concern();	
					concernButton.setImageResource(R.drawable.stars_concerned);
					concernCountText.setText(concernCount + "");
					SharedPrefsUtil.putBoolean(this, "canser", "mcanser" + typeId,
							concerned);
				} else {
					concerned = false;
					concernCount--;
					cancelConcern();
					concernButton.setImageResource(R.drawable.tuijian_article_cancle);
					concernCountText.setText(concernCount + "");
					SharedPrefsUtil.putBoolean(this, "canser", "mcanser" + typeId,
							concerned);
				}
			}
			break;
		case R.id.palce_info_button:
			Intent intent2 = new Intent(this, PlaceListActivity.class);
			intent2.putExtra("starId", typeId);
			startActivity(intent2);
			overridePendingTransition(R.anim.start_in_anim,
					R.anim.start_out_anim);
			break;
		case R.id.colloc_top_return_button:
			// Scrolls to the first row, headers included, and hides the button.
			listView.setSelection(0);
			setBackToTopVisible(false);
			break;
		case R.id.brand_info_button:// 品牌
			Intent bIntent = new Intent(this, BrandListActivity.class);
			bIntent.putExtra("starId", typeId);
			startActivity(bIntent);
			overridePendingTransition(R.anim.start_in_anim,
					R.anim.start_out_anim);
			break;
		case R.id.bedge_colloct://标签主题
			Intent intent = new Intent(this, CommuTypeGoodsList.class);
			intent.putExtra("commuId", typeId);
			intent.putExtra("nType", nType);
			intent.putExtra("communame", typeName);
			startActivity(intent);
			overridePendingTransition(R.anim.start_in_anim,
					R.anim.start_out_anim);
			break;

		// Reattaches the adapter and reloads page 1 in replace mode.
		case R.id.theme_colloct:
			tab = 1;
			highlightFirstTab();
			imageFetcher.setExitTasksEarly(false);
			listView.setAdapter(collectAdapter);
			pageIndex = 1;
			refreshPending = true;
			loadPage(pageIndex, 1);
			break;
		// Only recolours the tabs; no data is loaded for tab 2.
		case R.id.many_address:
			tab = 2;
			highlightSecondTab();
			break;
		}
	}

	/**
	 * Order matters. The extras and bitmapUtils must be ready before initViews uses them, and
	 * initViews must run before startInitialLoad uses listView and imageFetcher.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		typeId = intent.getLongExtra("type_id", 0);
		nType = intent.getIntExtra("type_ntype", 0);
		typeName = intent.getStringExtra("type_name");
		imageUrl = intent.getStringExtra("type_path");
		concernCount = intent.getIntExtra("type_Concern", 0);
		showEmptyView(R.layout.activity_stars_info, typeName);

		// userId is read again in onResume, so a login made on the login screen applies when the
		// user comes back.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");

		// Images for this screen go under a star subfolder of the app image directory. The folder
		// is passed to FileUtility before BitmapUtils is built over it.
		String FOLDER_ROOT = AppConfig.imageDir;
		String CACHE_DIR = "star/";
		String curFolder = FOLDER_ROOT + CACHE_DIR;
		FileUtility.isFolderExistsMuti(curFolder);
		bitmapUtils = BitmapUtilsFactory
				.createBitmapUtils(this, curFolder);
		initViews();
		cacheLoads = 0;
		startInitialLoad();

	}

	/**
	 * Runs on first display and on every return. It refreshes the header info and follow status
	 * and resets pageIndex to 1, but does not reload the list itself.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		loadInfo();
		pageIndex = 1;
		refreshPending = true;
		checkConcernStatus();
	}
}
