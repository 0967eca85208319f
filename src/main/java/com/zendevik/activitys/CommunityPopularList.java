/*
 * Shows a horizontal list of ranking categories above a pull-to-refresh grid of star entries,
 * which are loaded from the server one page at a time. onCreate inflates the layout, wires the
 * views in initViews and requests the first page of type 0. The paging fields, starTypes,
 * loadStars and finishLoading are package-private, so the listener classes built with this
 * activity can drive loading. finishLoading decides whether another page may be pulled in: a short
 * page turns off pulling up.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zendevik.R;
import com.zendevik.adapters.ColorTextAdapter;
import com.zendevik.adapters.GenericListAdapter;
import com.zendevik.adapters.StringListAdapter;
import com.zendevik.datas.StarTypelistData;
import com.zendevik.labels.CommunityNames;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.net.RequestgetStarByTypeList;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshGridView;
import com.zendevik.weigets.DialogUtils;
import com.zendevik.weigets.HorizontalListView;

import java.util.ArrayList;

public class CommunityPopularList extends Activity implements
		OnClickListener {
	

	private HorizontalListView typeList;

	PullToRefreshGridView gridView;

	private GenericListAdapter adapter;
	
	private int screenWidth;

	/**
	 * Never written in this class. finishLoading compares it with pageSize, so whatever fills
	 * starTypes must update it before that call.
	 */
	int resultCount = 0;

	/**
	 * One-based page number sent with each request. Only finishLoading advances it, and only after
	 * a full page.
	 */
	int pageIndex = 1;

	private int pageSize = 10;

	int startIndex = 0;

	boolean isLoading;

	/**
	 * Backing list shared with the grid adapter. Changes to it show up after notifyDataSetChanged.
	 */
	ArrayList<StarTypelistData> starTypes = new ArrayList<StarTypelistData>();

	OnItemClickListener itemClickListener = new CommunityPopularItemClickListener(
			this);
	
	// 类型菜单点击
	OnItemClickListener categoryClickListener = new CommunityPopularTabClickListener(
			this);

	private void initViews() {
		
		typeList = (HorizontalListView) findViewById(R.id.csl_community_list_hlistview);
		StringListAdapter typeAdapter = new StringListAdapter(this,
				CommunityNames.rankingTypes);
		typeList.setAdapter(typeAdapter);
		typeList.setOnItemClickListener(categoryClickListener);
		
		gridView = (PullToRefreshGridView) findViewById(R.id.csl_community_list_gridview);
		// BOTH enables pull-down refresh and pull-up loading. finishLoading may narrow this, and
		// nothing in this class widens it again.
		gridView.setMode(Mode.BOTH);
		// The proxy for (true, false) labels the header, and the proxy for (false, true) labels
		// the footer.
		ILoadingLayout layoutLabels = gridView.getLoadingLayoutProxy(true, false);
		layoutLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		layoutLabels.setRefreshingLabel("正在载入...");// 刷新时
		layoutLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		ILoadingLayout loadingLabels = gridView
				.getLoadingLayoutProxy(false, true);
		loadingLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		loadingLabels.setRefreshingLabel("正在载入...");// 刷新时
		loadingLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示

		adapter = new GenericListAdapter<StarTypelistData>(this,
				starTypes, 0);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(itemClickListener);
		gridView.setOnRefreshListener(new CommunityPopularPullListener(this));
		
		findViewById(R.id.csl_category_list_back).setOnClickListener(this);
		findViewById(R.id.csl_category_list_filter).setOnClickListener(this);
	}

	/**
	 * Builds the request from the current pageIndex and pageSize. The response is handed to
	 * CommunityPopularLoadListener, so callers must set pageIndex before calling.
	 */
	final void loadStars(int type) {
		RequestgetStarByTypeList data = new RequestgetStarByTypeList(this, type, pageIndex,
				pageSize);
		data.postRequst(new CommunityPopularLoadListener(this));
	}

	/**
	 * For example, with pageSize 10 and resultCount 7, pulling up is disabled and pageIndex stays
	 * put. With resultCount 10, pageIndex goes from 1 to 2, so the next loadStars fetches page 2.
	 */
	final void finishLoading() {
		adapter.notifyDataSetChanged();
		gridView.onRefreshComplete();
		if (resultCount < pageSize) {
			gridView.setMode(Mode.PULL_FROM_START);
		} else {
			pageIndex++;
		}
	}
	
	private void showPopup() {
		View view = getLayoutInflater().inflate(R.layout.csl_category_filter_popup, null);
		// The dialog width depends on screenWidth, which onCreate sets before any click can reach
		// here.
		Dialog popup = DialogUtils.createPopupDialog(this, view, screenWidth - 10, 0, 0);
		ListView listView = (ListView)view.findViewById(R.id.csl_category_filter_list);
		listView.setAdapter(new ColorTextAdapter(this));
		// The cancel button gets a listener that holds this dialog, so it can close it.
		view.findViewById(R.id.csl_category_filter_cancel).setOnClickListener(
				new CommunityPopularDismissListener(this, popup));
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.csl_category_list_back:
			finish();
			// Plays return_in_anim as the exit animation, with no enter animation.
			overridePendingTransition(0, R.anim.return_in_anim);
			break;
		case R.id.csl_category_list_filter:
			showPopup();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.csl_community_list);
		screenWidth = ScreenUtils.getScreenWidth(this);
		initViews();
		loadStars(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is handled like the on-screen back button. Returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.return_in_anim);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
