/*
 * Shows one category of the community square, chosen by the "commu_name" extra, as a
 * pull-to-refresh grid of stars, brands or shows. resolveType maps the name to a type, and
 * loadContent then picks the adapter and request for it. onCreate runs initViews first, because
 * loadContent sets the adapter on filmGrid. Each request reports to a load listener built with
 * this activity, and onRefreshDone updates the grid and the paging. The like section is shown only
 * when a user id is stored.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zendevik.R;
import com.zendevik.adapters.GenericListAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.StarTypelistData;
import com.zendevik.net.RequestgetBrandList;
import com.zendevik.net.RequestsquareHotStarList;
import com.zendevik.net.SquareFilmRequest;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.LoadingDialog;
import com.zendevik.weigets.SquareGridView;

import java.util.ArrayList;

public class CommunityClass extends BaseActivity {
	private GenericListAdapter adapter;
	PullToRefreshScrollView scrollView;
	ArrayList<StarTypelistData> stars = new ArrayList<StarTypelistData>();
	ArrayList<GCFilmTv> films = new ArrayList<GCFilmTv>();
	private SquareGridView starGrid, filmGrid;
	boolean ready;
	private String name;
	int ntypeId;
	private LinearLayout likeLayout;
	private int type = 0;
	int count = 0;
	int page = 1;
	private int pageSize = 10;
	private long uid;
	PullRefreshListener<ScrollView> refreshListener = new CommunityScrollRefreshListener(this);
	AdapterView.OnItemClickListener itemClickListener = new CommunityItemClickListener(this);

	/**
	 * Types 0 to 2 load stars of that type, 3 loads film and TV entries, and 4 loads brands into
	 * the stars list with the star adapter; any other type sets no adapter and loads nothing. Each
	 * call creates a new adapter, so the grid shows the list that the chosen request fills.
	 */
	final void loadContent() {
		if (type >= 0 && type <= 2) {
			adapter = new GenericListAdapter<StarTypelistData>(this, stars, 0);
			filmGrid.setAdapter(adapter);
			loadStars();
		} else if (type == 3) {
			adapter = new GenericListAdapter<GCFilmTv>(this, films, 1);
			filmGrid.setAdapter(adapter);
			loadFilms();
		} else if (type == 4) {
			adapter = new GenericListAdapter<StarTypelistData>(this, stars, 0);
			filmGrid.setAdapter(adapter);
			loadBrands();
		}
	}

	private void loadBrands() {
		// Unlike the star and film loads, no loading dialog is shown here; the result goes to the
		// same listener class as the stars.
		RequestgetBrandList brands = new RequestgetBrandList(this, true, true, page, pageSize);
		brands.sendRequst(new CommunityStarListLoadListener(this));

	}

	private void loadStars() {
		// type is passed as the star category, so it is 0 to 2 on this path.
		RequestsquareHotStarList request = new RequestsquareHotStarList(this, type, page, pageSize);
		LoadingDialog.show(this, "正在获取网络数据", false, null);
		request.postRequst(new CommunityStarListLoadListener(this));
	}

	private void loadFilms() {
		LoadingDialog.show(this, "正在获取网络数据", false, null);
		SquareFilmRequest request = new SquareFilmRequest(this, page, pageSize);
		request.postRequst(new CommunityFilmTvLoadListener(this));
	}

	/**
	 * With pageSize 10, a count of 4 ends paging by leaving only pull-from-start, while a count of
	 * 10 advances page from 1 to 2.
	 */
	final void onRefreshDone() {
		adapter.notifyDataSetChanged();
		scrollView.onRefreshComplete();
		if (count < pageSize) {
			scrollView.setMode(Mode.PULL_FROM_START);
		} else {
			page++;
		}
	}

	private void initViews() {
		scrollView = (PullToRefreshScrollView) findViewById(R.id.commu_scroll_view);
		likeLayout = (LinearLayout) findViewById(R.id.comm_starlist_star_ll);
		starGrid = (SquareGridView) findViewById(R.id.comm_starlist_squaer_gridview);
		filmGrid = (SquareGridView) findViewById(R.id.comm_moviefile_squaer_gridview);
		filmGrid.setOnItemClickListener(itemClickListener);
		// BOTH lets the user refresh from the top and load more from the bottom, until
		// onRefreshDone narrows it.
		scrollView.setMode(Mode.BOTH);
		PullLabelLayout top = scrollView.getLoadingLabels(true, false);
		top.setPullLabel("下拉刷新...");
		top.setRefreshingLabel("正在载入...");
		top.setReleaseLabel("放开刷新...");
		PullLabelLayout bottom = scrollView.getLoadingLabels(false, true);
		bottom.setPullLabel("上拉刷新...");
		bottom.setRefreshingLabel("正在载入...");
		bottom.setReleaseLabel("放开刷新...");
		scrollView.setOnRefreshListener(refreshListener);
	}

	/**
	 * Names other than the five listed leave type at 0, the same as "女星"; a null name throws
	 * NullPointerException on equals.
	 */
	private void resolveType() {
		if (name.equals("女星")) {
			type = 0;
		} else if (name.equals("男星")) {
			type = 1;
		} else if (name.equals("童星")) {
			type = 2;
		} else if (name.equals("综艺节目")) {
			type = 3;
		} else if (name.equals("时尚品牌")) {
			type = 4;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		ntypeId = intent.getIntExtra("commu_ntypeid", 0);
		name = intent.getStringExtra("commu_name");
		uid=SharedPrefsUtil.getLong(this, "user", "uid");
		showEmptyViewWithIcon(R.layout.activity_commu_starlist, name, R.drawable.userinformation_img_likemovie_selection);
		initViews();
		// resolveType must run before loadContent, which branches on type.
		resolveType();
		loadContent();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// uid comes from onCreate and is not reread here.
		if (uid==0) {
			likeLayout.setVisibility(View.GONE);
        } else {
        	likeLayout.setVisibility(View.VISIBLE);
        }
	}
}
