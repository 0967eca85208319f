/*
 * Shows one programme: a header with picture, name, follow count and follow button, a second
 * header row of tabs, and a list of collections loaded 12 at a time. onCreate reads the id, name,
 * picture and count from the intent, and initViews then builds both headers, starts the first
 * collection load and the info load, and restores the follow state from the saved "canser" flag
 * for this id. Paging is by pulling at the end of the list only. showCollections appends the
 * fetched page and turns pulling off once a page comes back short. Follow taps update count, icon
 * and saved flag right away, then send the request with type 1.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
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
import com.zendevik.adapters.CollectAdapter;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.CanselConRequest;
import com.zendevik.net.ConcerRequest;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目页面
 */
@SuppressLint("NewApi")
public class PragramActivity extends BaseActivity implements View.OnClickListener {

	PullToRefreshListView listView;
	ProgressBar progressBar;
	CollectAdapter<CollectCommSet> adapter;

	commInfoSet info;
	LinearLayout listContainer;
	private CircleImageView headerImage;
	private TextView nameText, concernCountText;
	private ImageView concernButton;
	private String styleName, headPic;
	private int concernNum;
	private FragmentManager fragmentManager;
	private long userId;

	private TextView firstTab, secondTab;
	private TextView headerFirstTab, headerSecondTab;
	private View headerFirstIndicator, headerSecondIndicator;
	private View firstIndicator, secondIndicator;
	private long styleId;
	/**
	 * Filled with a fetched page before showCollections runs; addItems appends it, so it should
	 * hold only the new page.
	 */
	List<CollectCommSet> collections = new ArrayList<CollectCommSet>();
	/**
	 * Set to 1, 4 or 5 by the tab taps; it is only written in this class.
	 */
	private int tabType;

	private boolean concerned;

	/**
	 * Starts at 1 and advances in showCollections only when a full page came back.
	 */
	private int page = 1;
	private int pageSize = 12;
	/**
	 * Compared with pageSize in showCollections to tell whether another page exists.
	 */
	int loadedCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		styleId = intent.getLongExtra("mStyleId", 0);
		styleName = intent.getStringExtra("mStypeName");
		headPic = intent.getStringExtra("mHeadpic");
		concernNum = intent.getIntExtra("ConcerNum", 0);
		showEmptyViewWithIcon(R.layout.empty_pragram_failed, R.string.pragram, R.drawable.loading_icon);
		userId = SharedPrefsUtil.getLong(PragramActivity.this, "user", "uid");
		fragmentManager = getFragmentManager();
		initViews();
		System.out.println("--------stypeId----" + styleId);
	}

	public void loadCollections(CollectAdapter<CollectCommSet> adapter) {
		progressBar.setVisibility(View.VISIBLE);
		// Type 1 is used for this screen's collection, info, follow and unfollow requests; the
		// adapter is handed to the callback together with this activity.
		new GetCollectionRequest(this, styleId, userId, 1, page, pageSize).sendRequst(new PragramListCallback(this,
				adapter));
	}

	/**
	 * A null adapter skips appending, but the short-page check still runs and can still stop
	 * paging.
	 */
	public void showCollections(CollectAdapter<CollectCommSet> adapter) {
		if (adapter != null) {
			if (collections.size() > 0) {
				adapter.addItems(collections);
				listView.onRefreshComplete();
			}
		}
        // 不足一页时关闭上拉加载
        if (loadedCount < pageSize) {
            // With pageSize 12, a page of 5 sets DISABLED, which turns off pulling altogether so
            // no further loads are triggered; a page of 12 moves page from 1 to 2.
            listView.setMode(Mode.DISABLED);
        } else {
            page++;
        }
	}

	public void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.pragram_listView);
		firstTab = (TextView) findViewById(R.id.first_tab);
		secondTab = (TextView) findViewById(R.id.second_tab);
		progressBar = (ProgressBar) findViewById(R.id.load_progress);
		firstIndicator = findViewById(R.id.first_indicator);
		secondIndicator = findViewById(R.id.second_indicator);
		listContainer = (LinearLayout) findViewById(R.id.list_container);

		View headerView = LayoutInflater.from(this).inflate(R.layout.header_pragram_place, null);
		headerImage = (CircleImageView) headerView.findViewById(R.id.header);
		nameText = (TextView) headerView.findViewById(R.id.name);
		concernCountText = (TextView) headerView.findViewById(R.id.concern_count);
		concernButton = (ImageView) headerView.findViewById(R.id.concern_button);
		concernButton.setOnClickListener(this);
		listView.getRefreshableView().addHeaderView(headerView);
		BitmapUtils bitmapUtils = new BitmapUtils(this, AppConfig.imageDir);
		bitmapUtils.display(headerImage, headPic);

		View tabView = LayoutInflater.from(this).inflate(R.layout.header_goods_star, null);
		headerFirstTab = (TextView) tabView.findViewById(R.id.header_first_tab);
		headerSecondTab = (TextView) tabView.findViewById(R.id.header_second_tab);
		headerFirstIndicator = tabView.findViewById(R.id.header_first_indicator);
		headerSecondIndicator = tabView.findViewById(R.id.header_second_indicator);
		listView.getRefreshableView().addHeaderView(tabView);
		headerFirstTab.setOnClickListener(this);
		headerSecondTab.setOnClickListener(this);
		firstTab.setOnClickListener(this);
		secondTab.setOnClickListener(this);
		// The first tab starts highlighted both in the list header and in the tab bar outside the
		// list.
		headerFirstTab.setTextColor(getResources().getColor(R.color.red));
		headerFirstIndicator.setBackgroundColor(Color.RED);
		firstIndicator.setBackgroundColor(Color.RED);

		adapter = new CollectAdapter<CollectCommSet>(this);
		listView.setAdapter(adapter);
		// The first collection page is requested before the info request; each is sent on its own
		// and they may answer in either order.
		loadCollections(adapter);
		nameText.setText(styleName);
		concernCountText.setText(concernNum + "");
		loadInfo();
		// Restores the follow state saved by earlier taps here or in PlaceActivity, which write
		// the same "mcanser" plus id key.
		concerned = SharedPrefsUtil.getBoolean(PragramActivity.this, "canser", "mcanser" + styleId);
		if (!concerned) {
			concernButton.setImageResource(R.drawable.icon_collect_n);
		} else {
			concernButton.setImageResource(R.drawable.icon_collect_h);
		}

		listView.setOnScrollListener(new PragramScrollListener(this));
		// Only pulling at the end is enabled, so a pull loads the next page and there is no
		// pull-to-refresh from the top.
		listView.setMode(Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new PragramRefreshListener(this));
	}

	Boolean starFlag;

	// -----------加载当前节目的信息
	public void loadInfo() {
		// Asks for page 1 with a size of 8 for this programme's details.
		new GetCommIfoRequest(this, styleId, 1, 1, 8).sendRequst(new PragramInfoCallback(this));
	}

	// --------关注
	public void concern() {
		new ConcerRequest(PragramActivity.this, userId, 1, styleId).sendRequst(new PragramConcernCallback(this));

	}

	// 取消关注
	public void cancelConcern() {
		new CanselConRequest(PragramActivity.this, userId, 1, styleId).sendRequst(new PragramUnconcernCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.concern_button:
			// 关注
			if (!concerned) {
				concerned = true;
				concernNum++;
				concern();
				concernButton.setImageResource(R.drawable.icon_collect_h);
				concernCountText.setText(concernNum + "");
				SharedPrefsUtil.putBoolean(PragramActivity.this, "canser", "mcanser" + styleId, concerned);
			} else {
				concerned = false;
				concernNum = concernNum - 1;
				cancelConcern();
				concernButton.setImageResource(R.drawable.icon_collect_n);
				concernCountText.setText(concernNum + "");
				SharedPrefsUtil.putBoolean(PragramActivity.this, "canser", "mcanser" + styleId, concerned);
			}
			break;
		// Both second tabs open GoodsActivity for this programme, passing its id as "starId" and
		// nType 1.
		case R.id.second_tab:
		case R.id.header_second_tab:
			Intent intent = new Intent(PragramActivity.this, GoodsActivity.class);
			intent.putExtra("starId", styleId);
			intent.putExtra("nType", 1);
			startActivity(intent);
			break;
		case R.id.header_first_tab:// first
			// Highlights the first tab in the list header only; the outer tab bar is left as it
			// is.
			tabType = 1;
			headerFirstTab.setTextColor(getResources().getColor(R.color.red));
			headerSecondTab.setTextColor(getResources().getColor(R.color.dark_gray));
			headerFirstIndicator.setBackgroundResource(R.drawable.tab_indicator);
			headerSecondIndicator.setBackgroundResource(R.drawable.tab_dindicator);

			break;
		case R.id.first_tab:// first
			tabType = 4;
			firstTab.setTextColor(getResources().getColor(R.color.red));
			secondTab.setTextColor(getResources().getColor(R.color.dark_gray));
			firstIndicator.setBackgroundResource(R.drawable.tab_indicator);
			secondIndicator.setBackgroundResource(R.drawable.tab_dindicator);
			break;
		case R.id.second_says:
			// Greys out both first tabs and moves both indicators, in the bar and in the header,
			// to the second position.
			tabType = 5;
			firstTab.setTextColor(getResources().getColor(R.color.dark_gray));
			secondTab.setTextColor(getResources().getColor(R.color.dark_gray));
			firstIndicator.setBackgroundResource(R.drawable.tab_dindicator);
			secondIndicator.setBackgroundResource(R.drawable.tab_indicator);
			headerFirstTab.setTextColor(getResources().getColor(R.color.dark_gray));
			headerSecondTab.setTextColor(getResources().getColor(R.color.dark_gray));
			headerFirstIndicator.setBackgroundResource(R.drawable.tab_dindicator);
			headerSecondIndicator.setBackgroundResource(R.drawable.tab_indicator);

			break;
		}
	}
}
