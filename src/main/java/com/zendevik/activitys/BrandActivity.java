/*
 * Shows a brand page. Intent extras supply the brand id, name, avatar URL and follower count.
 * initViews builds a pull-to-refresh list with two header views: a brand header holding the follow
 * button and star strip, and a tab bar. loadBrandInfo fetches brand details for BrandInfoListener
 * and updateStarList fills the star strip. loadCollections requests one page of collections for
 * BrandCollectListener, and onCollectionsLoaded appends them and advances pageIndex. Follow state
 * is kept per brand in the "canser" preferences under "mcanser" plus the brand id, and is toggled
 * locally before the request returns.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.adapters.BrandStarAdapter;
import com.zendevik.adapters.CollectAdapter;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.commInfoSet;
import com.zendevik.mathods.BitmapUtilsFactory;
import com.zendevik.net.CanselConRequest;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.HorizontalListView;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends BaseActivity implements View.OnClickListener {
	private TextView tabLeftText;
	private TextView tabRightText;
	private HorizontalListView horizontalList;
	private ImageView followButton;

	commInfoSet commInfo;
	private long userId;
	/**
	 * Follower count shown in the header. It starts from the ConcerNum extra and changes by one on
	 * each follow toggle.
	 */
	private int fansCount;
	private boolean isFollowed;
	private long styleId;
	private String styleName;
	private String headPicUrl;
	Boolean isFollowing;
	LinearLayout contentLayout;
	ProgressBar progressBar;
	int totalCount;
	PullToRefreshListView listView;
	CollectAdapter<CollectCommSet> collectAdapter;
	List<CollectCommSet> collections = new ArrayList<CollectCommSet>();
	private TextView firstTabText;
	private TextView goodsButton;
	private View firstIndicator;
	private View secondIndicator;
	private View firstTabBar;
	private View secondTabBar;
	private CircleImageView brandAvatar;
	private TextView brandNameText;
	private TextView followCountText;
	private ImageView starListButton;

	private BrandStarAdapter<GCStar> starAdapter;
	private int currentTab;
	/**
	 * Next page to request, starting at 1 and raised by onCollectionsLoaded after each full page.
	 */
	private int pageIndex = 1;
	private int pageSize = 12;
	private BitmapUtils imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent istance = this.getIntent();
		// If the extras are missing, styleId and fansCount stay at 0.
		styleId = istance.getLongExtra("mStyleId", 0);
		styleName = istance.getStringExtra("mStypeName");
		headPicUrl = istance.getStringExtra("mHeadpic");
		fansCount = istance.getIntExtra("ConcerNum", 0);
		showEmptyViewWithIcon(R.layout.activity_brand,
				R.string.brand_title, R.drawable.brand_share);
		// userId is read before initViews because the collection request started there sends it.
		userId = SharedPrefsUtil.getLong(this, "user", "uid");
		initViews();
	}

	public void loadCollections(
			CollectAdapter<CollectCommSet> collectAdapter) {
		// Shows the progress bar and requests page pageIndex of pageSize items, passing the
		// adapter on to BrandCollectListener.
		progressBar.setVisibility(View.VISIBLE);
		new GetCollectionRequest(this, styleId, userId, 3, pageIndex, pageSize)
				.sendRequst(new BrandCollectListener(this, collectAdapter));
	}

	/**
	 * Replaces the star strip's items only when info carries a non-empty star array, so a null or
	 * empty response leaves the strip as it was.
	 */
	public void updateStarList(commInfoSet info) {
		if (info != null) {
			if (info.getStarArray() != null && info.getStarArray().size() > 0) {
				starAdapter.setItems(info.getStarArray());
			}

		}
	}

	@Override
	public void finishWithAnimation() {
		super.finishWithAnimation();
		finish();
	}

	@SuppressWarnings({ "unchecked" })
	public void onCollectionsLoaded(
			CollectAdapter<CollectCommSet> collectAdapter) {
		// Appends collections only when the list is non-empty, and only then ends the refresh
		// animation. Paging stops once totalCount is below pageSize: totalCount 5 with pageSize 12
		// disables pulling, while totalCount 12 raises pageIndex so the next pull asks for page 2.
		if (collectAdapter != null) {
			if (collections.size() > 0) {
				collectAdapter.addItems(collections);
				listView.onRefreshComplete();
			}
		}
		if (totalCount < pageSize) {
			listView.setMode(Mode.DISABLED);
		} else {
			pageIndex++;

		}
	}

	public void initViews() {
		// Brand images use the ban/ subfolder of imageDir, which is passed to
		// FileUtility.isFolderExistsMuti before BitmapUtilsFactory builds the image loader on it.
		String dir =  new StringBuilder(String.valueOf(AppConfig.imageDir)).append("ban/").toString();
		FileUtility.isFolderExistsMuti(dir);
		imageLoader = BitmapUtilsFactory.createBitmapUtils(this, dir);
		listView = (PullToRefreshListView) this.findViewById(R.id.brand_list);
		firstTabText = (TextView) findViewById(R.id.brand_register_tab);
		goodsButton = (TextView) findViewById(R.id.brand_sale);
		firstTabBar = findViewById(R.id.brand_tab_leftbar);
		secondTabBar = findViewById(R.id.brand_tab_rightbar);
		progressBar = (ProgressBar) findViewById(R.id.brand_progress);
		contentLayout = (LinearLayout) findViewById(R.id.brand_content);
		View brandHeadView = LayoutInflater.from(this).inflate(
				R.layout.layout_brand_header2, null);
		brandAvatar = (CircleImageView) brandHeadView
				.findViewById(R.id.avatar_image);
		brandNameText = (TextView) brandHeadView.findViewById(R.id.brand_name);
		followCountText = (TextView) brandHeadView
				.findViewById(R.id.stars_count);
		followButton = (ImageView) brandHeadView
				.findViewById(R.id.brand_follow);
		followButton.setOnClickListener(this);
		starListButton = (ImageView) brandHeadView
				.findViewById(R.id.brand_starlist_button);
		horizontalList = (HorizontalListView) brandHeadView
				.findViewById(R.id.list_stars_collected);
		starListButton.setOnClickListener(this);
		// Both header views are added before setAdapter, because older ListView versions reject
		// addHeaderView once an adapter is set.
		listView.getRefreshableView().addHeaderView(brandHeadView);
		View tabView = LayoutInflater.from(this).inflate(
				R.layout.layout_tab_header, null);
		tabLeftText = (TextView) tabView.findViewById(R.id.left_tab);
		tabRightText = (TextView) tabView.findViewById(R.id.right_tab);
		firstIndicator = tabView.findViewById(R.id.left_indicator);
		secondIndicator = tabView.findViewById(R.id.right_indicator);
		listView.getRefreshableView().addHeaderView(tabView);
		tabLeftText.setOnClickListener(this);
		tabRightText.setOnClickListener(this);
		firstTabText.setOnClickListener(this);
		goodsButton.setOnClickListener(this);
		// The star adapter must exist before brand info arrives, since updateStarList writes into
		// it.
		starAdapter = new BrandStarAdapter<GCStar>(this, 2);
		horizontalList.setAdapter(starAdapter);
		loadBrandInfo();
		// The left tab starts selected and is shown in red.
		tabLeftText.setTextColor(getResources().getColor(R.color.tab_red));
		firstIndicator.setBackgroundColor(Color.RED);
		firstTabBar.setBackgroundColor(Color.RED);
		collectAdapter = new CollectAdapter<CollectCommSet>(this);
		listView.setAdapter(collectAdapter);
		// Loads the first page of collections into the adapter just attached.
		loadCollections(collectAdapter);

		imageLoader.display(brandAvatar, headPicUrl);
		brandNameText.setText(styleName);
		followCountText.setText(fansCount + "");
		loadBrandInfo();

		// 获取是否已关注
		isFollowed = SharedPrefsUtil.getBoolean(this, "canser", "mcanser"
				+ styleId);
		// The button icon reflects the follow flag stored for this brand id.
		if (isFollowed == false) {
			followButton.setImageResource(R.drawable.follow_brand);
		} else {
			followButton.setImageResource(R.drawable.has_followed);
		}
		listView.setOnScrollListener(new BrandScrollListener(this));
		// Lets the list be pulled only from its end, with pulls reported to BrandRefreshListener.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new BrandRefreshListener(this));
	}

	public void loadBrandInfo() {
		// The last two arguments follow the pageIndex, pageSize order that BrandListActivity uses,
		// so this asks for page 1 of 8 items.
		new GetCommIfoRequest(this, styleId, 3, 1, 8)
				.sendRequst(new BrandInfoListener(this));
	}

	public void followBrand() {
		new ConcerRequest(this, userId, 3, styleId)
				.sendRequst(new BrandFollowListener(this));
	}

	public void unfollowBrand() {
		new CanselConRequest(this, userId, 3, styleId)
				.sendRequst(new BrandFollowStateListener(this));
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.brand_follow:
			// The follow state changes locally first: the icon, the count and the stored flag all
			// change before the request replies. Example: an unfollowed brand with 10 followers
			// shows 11 and stores true after one tap, then shows 10 and stores false after a
			// second tap.
			if (isFollowed == false) {
				isFollowed = true;
				fansCount++;
				followBrand();
				followButton.setImageResource(R.drawable.has_followed);
				followCountText.setText(fansCount + "");
				SharedPrefsUtil.putBoolean(
						this, "canser", "mcanser" + styleId, isFollowed);
			} else {
				isFollowed = false;
				fansCount--;
				unfollowBrand();
				followButton.setImageResource(R.drawable.follow_brand);
				followCountText.setText(fansCount + "");
				SharedPrefsUtil.putBoolean(
						this, "canser", "mcanser" + styleId, isFollowed);
			}
			break;
		// Marks the register tab red and the sale tab black, and records the selection in
		// currentTab.
		case R.id.brand_register_tab:
			currentTab = 4;
			firstTabText.setTextColor(getResources().getColor(R.color.tab_red));
			goodsButton.setTextColor(getResources().getColor(R.color.text_black));
			firstTabBar.setBackgroundResource(R.drawable.tab_line_red);
			secondTabBar.setBackgroundResource(R.drawable.tab_line_white);
			break;
		case R.id.brand_new_tab:
			currentTab = 5;
			firstTabText.setTextColor(getResources().getColor(
					R.color.text_black));
			goodsButton.setTextColor(getResources().getColor(R.color.text_black));
			firstTabBar.setBackgroundResource(R.drawable.tab_line_white);
			secondTabBar.setBackgroundResource(R.drawable.tab_line_red);
			tabLeftText.setTextColor(getResources().getColor(R.color.text_black));
			tabRightText
					.setTextColor(getResources().getColor(R.color.text_black));
			firstIndicator.setBackgroundResource(R.drawable.tab_line_white);
			secondIndicator.setBackgroundResource(R.drawable.tab_line_red);
			break;
		// Opens GoodsActivity for this brand, passing its id as starId and 3 as nType. The right
		// header tab below does the same.
		case R.id.brand_sale:
			Intent intent = new Intent(this,
					GoodsActivity.class);
			intent.putExtra("starId", styleId);
			intent.putExtra("nType", 3);
			startActivity(intent);
			break;
		// Opens StarListActivity with this brand's id and type 3.
		case R.id.brand_starlist_button:
			Intent intent1 = new Intent(
					this, StarListActivity.class);
			intent1.putExtra("starListId", styleId);
			intent1.putExtra("type", 3);
			startActivity(intent1);
			break;
		// Selects the left header tab: red text and indicator on the left, black text and white
		// indicator on the right.
		case R.id.left_tab:
			currentTab = 1;
			tabLeftText.setTextColor(getResources().getColor(R.color.tab_red));
			tabRightText.setTextColor(getResources()
					.getColor(R.color.text_black));
			firstIndicator.setBackgroundResource(R.drawable.tab_line_red);
			secondIndicator.setBackgroundResource(R.drawable.tab_line_white);
			break;

		case R.id.right_tab:
			Intent intent2 = new Intent(
					this, GoodsActivity.class);
			intent2.putExtra("starId", styleId);
			intent2.putExtra("nType", 3);
			startActivity(intent2);
			break;
		case R.id.button_sell_tab:
			currentTab = 2;
			tabLeftText.setTextColor(getResources().getColor(
					R.color.text_black));
			tabRightText.setTextColor(getResources().getColor(R.color.text_black));
			firstIndicator.setBackgroundResource(R.drawable.tab_line_white);
			secondIndicator.setBackgroundResource(R.drawable.tab_line_red);
			break;
		}
	}
}
