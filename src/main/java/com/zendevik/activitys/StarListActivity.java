/*
 * Shows a paged list of stars for the id and type passed in the starting intent. initRefresh sets
 * up a two-way pull-to-refresh list with a StarAdapter and sends the first GetCommIfoRequest.
 * showStars takes each returned set, updates the adapter, and decides whether more pages may be
 * pulled.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.zendevik.R;
import com.zendevik.adapters.StarAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class StarListActivity extends BaseActivity {
	PullToRefreshListView refreshList;
	private StarAdapter starAdapter;
	commInfoSet starInfoSet;
	private long starListId;
	private List<GCStar> starList = new ArrayList<GCStar>();
	int page=1,loadedCount;
	private int pageSize=12;
	boolean isLoading;
	private int listType;
	
	/**
	 * Null sets are ignored. With pageSize 12, a loadedCount of 12 keeps both pull directions and
	 * moves page from 1 to 2; a count of 5 leaves only pull-from-start, so no further page can be
	 * pulled.
	 */
	public void showStars(commInfoSet starSet) {
		if(starSet == null) return;
		starList = starSet.getStarArray();
		if(starList!=null&&starList.size()>0) {
			starAdapter.updateStars(starList, isLoading);
		}
		refreshList.onRefreshComplete();
		if(loadedCount < pageSize) {
			refreshList.setMode(Mode.PULL_FROM_START);
		} else {
			refreshList.setMode(Mode.BOTH);
			page+=1;
		}
	}
	@Override
	public void finishWithAnimation() {
		super.finishWithAnimation();
		finish();
	}
	public void initRefresh() {
		refreshList = (PullToRefreshListView)findViewById(R.id.star_list_refresh);
		com.zendevik.pulltoreflush.PullLabelLayout topLabels = refreshList.getLoadingLayoutProxy(true, false);
		topLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		topLabels.setRefreshingLabel("正在载入...");// 刷新时
		topLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		
		com.zendevik.pulltoreflush.PullLabelLayout footerLabels = refreshList.getLoadingLayoutProxy(false, true);
		footerLabels.setPullLabel("上拉刷新...");// 刚下拉时，显示的提示
		footerLabels.setRefreshingLabel("正在载入...");// 刷新时
		footerLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示
		refreshList.setMode(Mode.BOTH);
		refreshList.setOnRefreshListener(new StarRefreshListener(this));
		
		// The adapter is attached before the first request is sent.
		starAdapter = new StarAdapter(this);	
		refreshList.setAdapter(starAdapter);

		requestStars();
	}
	public void requestStars() {
		new GetCommIfoRequest(this, starListId, listType, page, pageSize).sendRequst(new StarRequestCallback(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		// A missing extra gives starListId 0 and listType 3.
		starListId = intent.getLongExtra("starListId", 0);
		listType = intent.getIntExtra("type", 3);
		showEmptyView(R.layout.star_list_activity, R.string.star_list);
		initRefresh();
	}
}
