/*
 * Shows a community detail page for a star (data_type 0) or a film/TV entry (data_type 1) chosen
 * by the host activity's intent. The page has a header with picture, name, fan count, follow
 * toggle and two horizontal strips, followed by tabs over a paged collection list. onCreateView
 * reads the subject and the stored user id, then initViews wires every view and starts the
 * collection and info requests. appendCollect and showCommInfo are the public entry points that
 * apply loaded results. Follow state is kept both in the followed field and in shared preferences
 * under a key built from targetId.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.activitys.GoodsActivity;
import com.zendevik.activitys.UserLogin;
import com.zendevik.adapters.BrandStarAdapter;
import com.zendevik.adapters.CollAddressAdapter;
import com.zendevik.adapters.CollectAdapter2;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.StarTypelistData;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.CanselConRequest;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.HorizontalListView;
import com.zendevik.weigets.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityColloExFragment extends Fragment implements
		OnClickListener, OnScrollListener, LoadMoreListener {

	public static int defaultTabIndex = 0;
	public static int defaultSortIndex = 0;

	// set data
	private GCFilmTv filmTv;
	/**
	 * Set only when dataType is 0, just as filmTv is set only when it is 1.
	 */
	private StarTypelistData starData;
	commInfoSet commInfo;
	private String title;
	private int fansCount;
	/**
	 * Id of the star or film, or 0 when dataType matches neither. It is used in every request, in
	 * the follow preference key and in the goods intent.
	 */
	private long targetId;
	/**
	 * Read from shared preferences in onCreateView; onClick treats 0 as not logged in.
	 */
	private long userId;

	/**
	 * Local follow flag; onClick flips it together with the stored preference.
	 */
	private boolean followed;
	Boolean cachedFlag;
	private BitmapUtils bitmapUtils;
	/**
	 * 0 means star and 1 means film/TV. Any other value, including the default 2 when the extra is
	 * absent, sets no subject.
	 */
	private int dataType;

	PullToRefreshListView listView;

	CollectAdapter2<CollectCommSet> collectAdapter;

	// header
	private CircleImageView avatarImage;
	private TextView nameView;
	private TextView fansCountView;
	private ImageView followButton;
	private HorizontalListView starList;
	private HorizontalListView brandList;
	private CollAddressAdapter starAdapter;
	private BrandStarAdapter<GCBrandType> brandAdapter;

	private ImageView leftButton;
	private ImageView rightButton;
	private ImageView shareButton;

	LinearLayout tabContainer;
	private TextView tabFirst;
	private TextView tabSecond;
	private TextView tabShop;
	private TextView subTabFirst;
	private TextView subTabSecond;
	private TextView subTabShop;
	private View firstTabBar;
	private View secondTabBar;
	private View shopTabBar;
	private View subFirstBar;
	private View subSecondBar;
	private View subShopBar;

	/**
	 * Sub-tabs set 1 or 2 and the fixed top tabs set 4 or 5; the value is only written, never
	 * read, in this class.
	 */
	private int tabType;// 当前选中的子tab

	private int firstVisible;
	private int lastVisible;

	private View emptyView = null;

	/**
	 * Next collection page to request. appendCollect advances it after a full page, and both
	 * first-tab handlers reset it to 1.
	 */
	private int page = 1;
	private int pageSize = 12;
	/**
	 * Count of items in the most recently received page; appendCollect compares it with pageSize
	 * to decide whether more pages exist.
	 */
	int loadedCount;
	/**
	 * Items of the latest page, which appendCollect adds to the adapter.
	 */
	List<CollectCommSet> collectList = new ArrayList<CollectCommSet>();
	private List<commInfoSet> commInfoList = new ArrayList<commInfoSet>();
	private PopupWindow sharePopup = null;

	/**
	 * Requests the page held in page into whichever adapter collectAdapter currently holds.
	 */
	@Override
	public void onLoadMore() {

		loadCollect(collectAdapter);
	}

	/**
	 * Must run after onCreateView has set dataType, the subject, targetId, userId and bitmapUtils;
	 * the header branch below dereferences starData or filmTv.
	 */
	public void initViews(View parent) {
		listView = (PullToRefreshListView) parent
				.findViewById(R.id.communit_info_pull_list);
		shareButton = (ImageView) parent.findViewById(R.id.share_button);
		shareButton.setOnClickListener(this);
		TextView titleView = (TextView) parent.findViewById(R.id.bnt_cancle);
		tabContainer = (LinearLayout) parent
				.findViewById(R.id.commu_colloex_tab);
		tabFirst = (TextView) parent.findViewById(R.id.commu_detail_tab1);
		tabSecond = (TextView) parent.findViewById(R.id.commu_detail_tab2);
		tabShop = (TextView) parent.findViewById(R.id.commu_detail_tab3);
		firstTabBar = parent.findViewById(R.id.commu_detail_bar1);
		secondTabBar = parent.findViewById(R.id.commu_detail_bar2);
		shopTabBar = parent.findViewById(R.id.commu_detail_bar3);

		// Two headers are added in order: the subject header, then a tab strip that repeats the
		// fixed top tabs. selectFirstTab and selectSecondTab style both strips together.
		View headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.commu_colloex_detail_header, null);
		avatarImage = (CircleImageView) headerView
				.findViewById(R.id.comm_info_header_avatar);
		nameView = (TextView) headerView.findViewById(R.id.first_title);
		fansCountView = (TextView) headerView
				.findViewById(R.id.comm_info_fans_count);
		followButton = (ImageView) headerView.findViewById(R.id.follow_button);
		starList = (HorizontalListView) headerView
				.findViewById(R.id.comm_info_star_scroll);
		brandList = (HorizontalListView) headerView
				.findViewById(R.id.comm_info_brand_scroll);
		leftButton = (ImageView) headerView
				.findViewById(R.id.comm_info_star_btn_left);
		rightButton = (ImageView) headerView
				.findViewById(R.id.comm_info_star_btn_right);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		listView.getRefreshableView().addHeaderView(headerView);

		// add tabs
		View tabHeaderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.colloex_tab, null);
		listView.getRefreshableView()
				.addHeaderView(tabHeaderView);
		subTabFirst = (TextView) tabHeaderView
				.findViewById(R.id.commu_colloex_tab1);
		subTabSecond = (TextView) tabHeaderView
				.findViewById(R.id.commu_colloex_tab2);
		subTabShop = (TextView) tabHeaderView
				.findViewById(R.id.commu_colloex_tab3);
		subFirstBar = tabHeaderView.findViewById(R.id.commu_colloex_bar1);
		subSecondBar = tabHeaderView.findViewById(R.id.commu_colloex_bar2);
		subShopBar = tabHeaderView.findViewById(R.id.commu_colloex_bar3);
		subTabFirst.setOnClickListener(this);
		subTabSecond.setOnClickListener(this);
		subTabShop.setOnClickListener(this);
		tabFirst.setOnClickListener(this);
		tabSecond.setOnClickListener(this);
		tabShop.setOnClickListener(this);
		listView.setOnScrollListener(this);

		// Starting state: sub-tab 1 is selected, a fresh type-1 adapter is installed, and the
		// first page is requested right away.
		tabType = 1;
		selectFirstTab();
		collectAdapter = new CollectAdapter2<CollectCommSet>(getActivity(),
				1);
		listView.setAdapter(collectAdapter);
		loadCollect(collectAdapter);

		starAdapter = new CollAddressAdapter(getActivity());
		starList.setAdapter(starAdapter);
		brandAdapter = new BrandStarAdapter<GCBrandType>(getActivity(),
				1);
		brandList.setAdapter(brandAdapter);
		loadCommInfo();

		// title is set only for type 0 or 1 and is reused later in the share text.
		if (dataType == 0) {
			title = starData.getStarName();
			titleView.setText(starData.getStarName());
			bitmapUtils.display(avatarImage, starData.getPicPath());
		} else if (dataType == 1) {
			title = filmTv.getTvName();
			titleView.setText(filmTv.getTvName());
			bitmapUtils.display(avatarImage, filmTv.getPicPath());
		}
		nameView.setText(title);
		// fansCount is still 0 here; only follow taps change it, and they change it locally.
		fansCountView.setText(fansCount + "");

		loadCommInfo();

		// 是否已经关注
		followed = SharedPrefsUtil
				.getBoolean(getActivity(), "canser", "mcanser" + targetId);
		if (!followed) {
			followButton.setImageResource(R.drawable.number_subscribe);
		} else {
			followButton.setImageResource(R.drawable.number_subscribed2);
		}

		listView.setOnScrollListener(new CommunityColloExScrollListener(this));
		// Only pull-from-end is enabled, and it serves to fetch the next page.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new CommunityColloExRefreshListener(this));
	}

	/**
	 * Asks for page number page, of pageSize items, for targetId as userId. The listener receives
	 * the adapter itself, so results go to the adapter that was current when the request was sent,
	 * even if a tab switch later replaces collectAdapter.
	 */
	public void loadCollect(CollectAdapter2<CollectCommSet> adapter) {
		new GetCollectionRequest(getActivity(), targetId, userId, 0, page,
				pageSize).sendRequst(new CommunityColloExLoadListener(this,
				adapter));
	}

	/**
	 * A null info object, or absent or empty arrays, leave the strips unchanged, so an empty
	 * response does not clear earlier content.
	 */
	public void showCommInfo(commInfoSet commInfo) {
		if (commInfo == null)
			return;
		if (commInfo.getCollArray() != null && commInfo.getCollArray().size() > 0) {
			starAdapter.setAddresses(commInfo.getCollArray());
		}
		if (commInfo.getBrandArray() != null && commInfo.getBrandArray().size() > 0) {
			brandAdapter.setItems(commInfo.getBrandArray());
		}
	}

	/**
	 * Shares page and pageSize with the collection list, so it asks for whatever page the list has
	 * reached.
	 */
	public void loadCommInfo() {
		new GetCommIfoRequest(getActivity(), targetId, 0, page, pageSize)
				.sendRequst(new CommunityColloExInfoListener(this));
	}

	/**
	 * The page is added, and the refresh indicator is ended, only when items arrived. A short page
	 * (loadedCount below 12) disables pulling because no further page is expected. A full page
	 * moves page forward: 12 items on page 1 makes the next request ask for page 2.
	 */
	public void appendCollect(CollectAdapter2<CollectCommSet> adapter) {
		if (adapter != null && collectList.size() > 0) {
			adapter.addItems(collectList);
			listView.onRefreshComplete();
		}

		if (loadedCount < pageSize) {
			listView.setMode(Mode.DISABLED);
		} else {
			page++;
		}
	}

	// 关注
	public void follow() {
		// Sends the follow request for targetId; onClick updates the icon, count and stored flag
		// without waiting for the result.
		new ConcerRequest(getActivity(), userId, 0, targetId)
				.sendRequst(new CommunityColloExConcernListener(this));
	}

	// 取消关注
	public void unfollow() {
		// Sends the unfollow request for targetId; as with follow, the visible state has already
		// changed when it is sent.
		new CanselConRequest(getActivity(), userId, 0, targetId)
				.sendRequst(new CommunityColloExConcernStateListener(this));
	}

	// 点击第一个tab
	public void selectFirstTab() {
		tabFirst.setTextColor(getResources().getColor(R.color.little_aqua));
		tabSecond.setTextColor(getResources().getColor(R.color.aqua));
		tabShop.setTextColor(getResources().getColor(R.color.aqua));

		subTabFirst
				.setTextColor(getResources().getColor(R.color.little_aqua));
		subTabSecond.setTextColor(getResources().getColor(R.color.aqua));
		subTabShop.setTextColor(getResources().getColor(R.color.aqua));

		firstTabBar
				.setBackgroundResource(R.drawable.commu_detail_bar1_pressed);
		secondTabBar.setBackgroundResource(R.drawable.commu_detail_bar2);
		shopTabBar.setBackgroundResource(R.drawable.commu_detail_bar2);

		subFirstBar.setBackgroundResource(R.drawable.commu_detail_bar1_pressed);
		subSecondBar.setBackgroundResource(R.drawable.commu_detail_bar2);
		subShopBar.setBackgroundResource(R.drawable.commu_detail_bar2);
	}

	// 点击第二个tab
	public void selectSecondTab() {
		tabFirst.setTextColor(getResources().getColor(R.color.aqua));
		tabSecond.setTextColor(getResources().getColor(R.color.little_aqua));
		tabShop.setTextColor(getResources().getColor(R.color.aqua));

		subTabFirst.setTextColor(getResources().getColor(R.color.aqua));
		subTabSecond.setTextColor(getResources().getColor(R.color.little_aqua));
		subTabShop.setTextColor(getResources().getColor(R.color.aqua));

		firstTabBar.setBackgroundResource(R.drawable.commu_detail_bar2);
		secondTabBar
				.setBackgroundResource(R.drawable.commu_detail_bar1_pressed);
		shopTabBar.setBackgroundResource(R.drawable.commu_detail_bar2);

		subFirstBar.setBackgroundResource(R.drawable.commu_detail_bar2);
		subSecondBar
				.setBackgroundResource(R.drawable.commu_detail_bar1_pressed);
		subShopBar.setBackgroundResource(R.drawable.commu_detail_bar2);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.follow_button:
			// 是否登录
			if (userId == 0) {
				startActivity(new Intent(getActivity(), UserLogin.class));
				return;
			}

			// The toggle is applied at once to the flag, count, icon and preference. For example,
			// 5 fans shows 6 after following and 5 again after unfollowing.
			if (!followed) {
				followed = true;
				fansCount++;
				follow();
				followButton.setImageResource(R.drawable.number_subscribed2);
				fansCountView.setText(fansCount + "");
				SharedPrefsUtil.putBoolean(getActivity(), "canser", "mcanser"
						+ targetId, followed);
			} else {
				followed = false;
				fansCount--;
				unfollow();
				followButton.setImageResource(R.drawable.number_subscribe);
				fansCountView.setText(fansCount + "");
				SharedPrefsUtil.putBoolean(getActivity(), "canser", "mcanser"
						+ targetId, followed);
			}

			break;
		case R.id.share_button:
			// 调用ShareSDK分享
			ShareSDK.initSDK(getActivity());
			String imgpath = "";
			String title = CommunityColloExFragment.this.title;
			// The picture comes from whichever subject was loaded; with neither subject, imgpath
			// stays empty and no image URL is set.
			if (dataType == 0) {
				imgpath = starData.getPicPath();
			} else if (dataType == 1) {
				imgpath = filmTv.getPicPath();
			}

			// 分享
			OnekeyShare oks = new OnekeyShare();
			// 关闭sso授权
			oks.disableSSOWhenAuthorize();

			// 设置分享标题
			oks.setTitle("够潮分享");
			if ("www.baidu.com" != null && !"www.baidu.com".equals(""))
				oks.setTitleUrl("www.baidu.com");
			oks.setText(title + "----" + "，够潮");
			if (imgpath != null && !"".equals(imgpath))
				oks.setImageUrl(imgpath);
			if ("www.baidu.com" != null && !"www.baidu.com".equals(""))
				oks.setUrl("www.baidu.com");

			oks.setComment("我分享这个视频");
			oks.setSite(getString(R.string.app_name));
			if ("www.baidu.com" != null && !"www.baidu.com".equals(""))
				oks.setSiteUrl("www.baidu.com");
			oks.show(getActivity());
			break;
		// The shop tabs in both strips open GoodsActivity with the subject id and nType 0 instead
		// of switching the list.
		case R.id.commu_detail_tab3:
			Intent intent = new Intent(getActivity(), GoodsActivity.class);
			intent.putExtra("starId", targetId);
			intent.putExtra("nType", 0);
			startActivity(intent);
			break;
		case R.id.commu_detail_tab1:
			// Switching to the first tab restarts paging from page 1 with a new adapter, so
			// earlier items are dropped. Setting pull-from-end again undoes a DISABLED mode left
			// by a short last page.
			tabType = 4;
			page = 1;
			listView.setMode(Mode.PULL_FROM_END);
			selectFirstTab();
			CollectAdapter2<CollectCommSet> hotAdapter = new CollectAdapter2<CollectCommSet>(
					getActivity(), 1);
			collectAdapter = hotAdapter;
			listView.setAdapter(hotAdapter);
			loadCollect(hotAdapter);
			break;
		case R.id.commu_detail_tab2:
			// The second tab shows an empty type-2 adapter and sends no request; collectAdapter
			// and page are left as they were.
			tabType = 5;
			selectSecondTab();
			CollectAdapter2 latestAdapter = new CollectAdapter2<CollectCommSet>(
					getActivity(), 2);
			listView.setAdapter(latestAdapter);
			latestAdapter.addItems(new ArrayList<CollectCommSet>());
			break;
		case R.id.commu_colloex_tab1:
			tabType = 1;
			page = 1;
			listView.setMode(Mode.PULL_FROM_END);
			selectFirstTab();
			CollectAdapter2<CollectCommSet> adapter = new CollectAdapter2<CollectCommSet>(
					getActivity(), 1);
			collectAdapter = adapter;
			listView.setAdapter(adapter);
			loadCollect(adapter);
			break;
		case R.id.commu_colloex_tab2:
			tabType = 2;
			selectSecondTab();
			CollectAdapter2 adapter2 = new CollectAdapter2<CollectCommSet>(
					getActivity(), 2);
			listView.setAdapter(adapter2);
			adapter2.addItems(new ArrayList<CollectCommSet>());
			break;
		case R.id.commu_colloex_tab3:
			Intent intent3 = new Intent(getActivity(), GoodsActivity.class);
			intent3.putExtra("starId", targetId);
			intent3.putExtra("nType", 0);
			startActivity(intent3);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.commu_colloex_detail_follow, null);

		// A missing data_type defaults to 2, which matches neither branch, leaving no subject and
		// targetId at 0.
		dataType = getActivity().getIntent().getIntExtra("data_type", 2);
		if (dataType == 0) {
			starData = (StarTypelistData) getActivity().getIntent()
					.getSerializableExtra("commu_data");
			targetId = starData.getId();
		} else if (dataType == 1) {
			filmTv = (GCFilmTv) getActivity().getIntent()
					.getSerializableExtra("commu_data");
			targetId = filmTv.getId();
		}

		userId = SharedPrefsUtil.getLong(getActivity(), "user", "uid");
		ShareSDK.initSDK(getActivity(), "YOUR_SHARESDK_APP_KEY");// 初始化ShareSDK
		// Created before initViews, which uses it to show the header avatar.
		bitmapUtils = new BitmapUtils(getActivity(), AppConfig.imageDir);

		// Runs last because it needs every field set above.
		initViews(v);

		return v;
	}

	/**
	 * Records only the first visible position; the other arguments are ignored.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
	}

	/**
	 * When a touch scroll starts, the last visible position is stored in lastVisible for
	 * comparison once scrolling becomes idle.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			if (view.getLastVisiblePosition() > lastVisible) {
			}
			break;
		// 滚动时调用
		case SCROLL_STATE_TOUCH_SCROLL:
			lastVisible = view.getLastVisiblePosition();
			break;
		}
	}

}
