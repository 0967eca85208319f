/*
 * Shows one place: a header with its picture, name, follow count and follow button, a horizontal
 * strip of related stars, and a paged pull-to-refresh list of collections. onCreate reads the
 * place id, name, picture and count from the launching intent, falling back to a saved address id,
 * and builds the views. Each onResume re-reads the user id and sends three independent requests
 * (place info, follow status, the first page of collections), whose results come back through callback
 * objects given this activity. showStars and updateCollectionList apply those results to the
 * views, with page, refreshing, loadedCount and collections as the state they share with the
 * refresh listener. Follow taps change the icon, count and a saved flag at once, then send the
 * request.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zendevik.net.CanselConRequest;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.net.RequestConcerStatus;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.HorizontalListView;
import com.zendevik.weigets.stagger.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 场所页面
 */
public class PlaceActivity extends BaseActivity implements View.OnClickListener {

	private CollectCommsAdapter collectionAdapter;
	private XListView listView;
	/**
	 * Holds the most recently fetched page; updateCollectionList replaces the adapter's data with
	 * it while refreshing and appends it otherwise, so anything left in it from an earlier page
	 * would be shown twice.
	 */
	ArrayList<CollectCommSet> collections = new ArrayList<CollectCommSet>();

	commInfoSet info;
	ProgressBar progressBar;

	private HorizontalListView starListView;
	private BrandStarAdapter<GCStar> starAdapter;
	private RelativeLayout starLayout;
	private CircleImageView headerImage;
	private TextView nameText, concernCountText;
	ImageView concernButton;
	private String styleName, headPic;
	private int concernCount;
	private ImageView starListButton;
	private long userId;
	Boolean starFlag;
	boolean concerned;
	/**
	 * Starts at 1 and advances only in updateCollectionList, and only after a full page arrives.
	 */
	int page = 1;
	private int pageSize = 8;
	/**
	 * When true, the next updateCollectionList replaces the list instead of appending and resets
	 * this back to false.
	 */
	boolean refreshing;
	private ArrayList<GCStar> stars = new ArrayList<GCStar>();
	List<GCStar> starList = new ArrayList<GCStar>();
	/**
	 * Compared with pageSize to decide whether more pages exist; package-private, like page and
	 * refreshing, so other code in this package can set it.
	 */
	int loadedCount = 0;
	AdapterView.OnItemClickListener itemClickListener = new PlaceItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// A missing extra gives 0, which is taken to mean no place was passed, so the id saved
		// under "address"/"addressId" is used instead.
		styleId = intent.getLongExtra("mStyleId", 0);
		if (styleId == 0) {
			styleId = SharedPrefsUtil.getLong(PlaceActivity.this, "address", "addressId");
		}
		styleName = intent.getStringExtra("mStypeName");
		headPic = intent.getStringExtra("mHeadpic");
		concernCount = intent.getIntExtra("ConcerNum", 0);
		showEmptyView(R.layout.empty_page_collection, R.string.place);
		userId = SharedPrefsUtil.getLong(PlaceActivity.this, "user", "uid");

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every resume so that a login done in UserLogin (opened from onClick when
		// the id is 0) counts once the user comes back.
		userId = SharedPrefsUtil.getLong(PlaceActivity.this, "user", "uid");
		// All three requests go out on every resume, not only the first, so the header, follow
		// state and list are fetched again each time.
		loadPlaceInfo();
		loadConcernStatus();
		page = 1;
		refreshing = true;
		loadCollections();
	}

	private long styleId;

	private void loadConcernStatus() {
		// The 4 passed here is the same type value used by the info, collection, follow and
		// unfollow requests in this class.
		RequestConcerStatus requestConcerStatus = new RequestConcerStatus(this, userId, 4, styleId);
		requestConcerStatus.postRequst(new PlaceCollectIconCallback(this));

	}

	private int concernNum;

	public void initViews() {
		listView = (XListView) findViewById(R.id.shopLis);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		View headerview = LayoutInflater.from(PlaceActivity.this).inflate(R.layout.person_place_header, null);
		// Added as an XListView header, so the place info and star strip scroll together with the
		// collection rows.
		listView.addHeader(headerview);

		starLayout = (RelativeLayout) headerview.findViewById(R.id.headload);
		// Stays hidden until showStars finds at least one star.
		starLayout.setVisibility(View.GONE);
		headerImage = (CircleImageView) headerview.findViewById(R.id.header);
		nameText = (TextView) headerview.findViewById(R.id.name);
		concernCountText = (TextView) headerview.findViewById(R.id.concern_count);
		concernButton = (ImageView) headerview.findViewById(R.id.concern_button);
		progressBar = (ProgressBar) findViewById(R.id.load_progress);
		concernButton.setOnClickListener(this);
		BitmapUtils bitmapUtils = new BitmapUtils(this, AppConfig.imageDir);
		// Loads the picture from the intent's headPic, caching it under AppConfig.imageDir.
		bitmapUtils.display(headerImage, headPic);
		starListButton = (ImageView) headerview.findViewById(R.id.star_more);
		starListButton.setOnClickListener(this);
		starListView = (HorizontalListView) headerview.findViewById(R.id.star_listView);
		collectionAdapter = new CollectCommsAdapter(this, listView);
		listView.setAdapter(collectionAdapter);
		starAdapter = new BrandStarAdapter<GCStar>(this, 2);
		starListView.setAdapter(starAdapter);
		nameText.setText(styleName);
		concernCountText.setText(concernCount + "");
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new PlaceRefreshListener(this));

	}

	/**
	 * A null info leaves the strip as it is; an info whose star array is null or empty hides it;
	 * otherwise the strip is shown and the adapter gets the stars.
	 */
	public void showStars(commInfoSet info) {
		if (info != null) {
			if (info.getStarArray() != null && info.getStarArray().size() > 0) {
				starLayout.setVisibility(View.VISIBLE);
				starList = info.getStarArray();
				starAdapter.setItems(starList);

			} else {
				starLayout.setVisibility(View.GONE);
			}
		}
	}

	public void loadPlaceInfo() {
		// Asks for page 1 with a page size of 50 for the place details and stars.
		new GetCommIfoRequest(this, styleId, 4, 1, 50).sendRequst(new PlaceInfoCallback(this));
	}

	public void loadCollections() {
		// The progress bar shown here is hidden again in updateCollectionList.
		progressBar.setVisibility(View.VISIBLE);
		new GetCollectionRequest(this, styleId, userId, 4, page, pageSize).sendRequst(new PlaceListCallback(this));
	}

	final void updateCollectionList() {
		progressBar.setVisibility(View.GONE);
		if (refreshing) {
			refreshing = false;
			collectionAdapter.setSets(collections);
			listView.stopRefresh();

		} else {
			collectionAdapter.appendSets(collections);
			listView.stopLoadMore();

		}
		collectionAdapter.notifyDataSetChanged();

		// 不足一页时不再加载更多
		if (loadedCount < pageSize) {
			listView.setPullRefreshEnable(true);
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
			listView.setPullRefreshEnable(true);
			page++;
		}
	}

	public void concern() {
		// A user id of 0 means no one is logged in, so only a toast is shown and no request is
		// sent.
		if (userId == 0) {
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			new ConcerRequest(this, userId, 4, styleId).sendRequst(new PlaceFavoriteCallback(this));
		}

	}

	public void cancelConcern() {
		if (userId == 0) {
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			new CanselConRequest(this, userId, 4, styleId).sendRequst(new PlaceStateCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.second_tab:
			Intent goodsIntent = new Intent(PlaceActivity.this, GoodsActivity.class);
			startActivity(goodsIntent);
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.scale_out);
			break;
		case R.id.concern_button:
			// 收藏
			if (userId == 0) {
				Intent loginIntent = new Intent(PlaceActivity.this, UserLogin.class);
				startActivity(loginIntent);
				overridePendingTransition(R.anim.slide_in_from_right, R.anim.scale_out);
			} else {

				// The icon, count and saved flag change before the request answers. The flag goes
				// to the "canser" store under "mcanser" plus the id, the same key PragramActivity
				// reads.
				if (!concerned) {
					concerned = true;
					concernCount = concernCount + 1;
					concern();
					concernButton.setImageResource(R.drawable.icon_collect_h);
					concernCountText.setText(concernCount + "");
					SharedPrefsUtil.putBoolean(PlaceActivity.this, "canser", "mcanser" + styleId, concerned);
				} else {
					concerned = false;
					concernCount = concernCount - 1;
					cancelConcern();
					concernButton.setImageResource(R.drawable.icon_collect_n);
					concernCountText.setText(concernCount + "");
					SharedPrefsUtil.putBoolean(PlaceActivity.this, "canser", "mcanser" + styleId, concerned);
				}
			}
			break;

		case R.id.header_second_tab:
			Intent goodsActivity = new Intent(PlaceActivity.this, GoodsActivity.class);
			startActivity(goodsActivity);
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.scale_out);
			break;

		case R.id.star_more:
			Intent starList = new Intent(PlaceActivity.this, StarListActivity.class);
			// The star list gets this place's id as "starListId" and the same type 4 used in this
			// class's requests.
			starList.putExtra("starListId", styleId);
			starList.putExtra("type", 4);
			startActivity(starList);
			overridePendingTransition(R.anim.slide_in_from_right, R.anim.scale_out);
			break;

		}

	}
}
