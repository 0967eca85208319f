/*
 * Shows the user's followed items in a pull-to-refresh list and fetches them from the server one
 * page at a time. onResume resets page to 1 and calls loadConcerns, which shows a loading dialog
 * and sends a request with a FocusListRequest holding this activity. onConcernsLoaded then redraws
 * the adapter, which wraps the concerns list itself, and moves to the next page only after a full
 * page arrives.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.widget.AdapterView;

import com.zendevik.R;
import com.zendevik.adapters.ConcernAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.ConcerSet;
import com.zendevik.net.RequestMyConcerlist;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.LoadingDialog;

import java.util.ArrayList;

/**
 * 用户的关注界面
 */
public class UserFocus extends BaseActivity {
	PullToRefreshListView listView;
	private long uid;
	boolean resumed;
	private ConcernAdapter adapter;
	/**
	 * page starts at 1. receivedCount is the size of the last page received and is compared with
	 * pageSize.
	 */
	int page = 1;
	private int pageSize = 10;
	int receivedCount = 0;
	ArrayList<ConcerSet> concerns = new ArrayList<ConcerSet>();

	AdapterView.OnItemClickListener itemClickListener  = new FocusItemClickListener(this);
	

	private void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.list);
		// BOTH turns on pull-down refresh and pull-up loading. The two label layouts below set the
		// header and footer text.
		listView.setMode(Mode.BOTH);
		PullLabelLayout tLayout = listView.getLabelLayout(true, false);
		tLayout.setPullLabel("下拉刷新...");
		tLayout.setRefreshingLabel("正在载入...");
		tLayout.setReleaseLabel("放开刷新...");

		PullLabelLayout loadingLayout = listView.getLabelLayout(false, true);
		loadingLayout.setPullLabel("上拉刷新...");
		loadingLayout.setRefreshingLabel("正在载入...");
		loadingLayout.setReleaseLabel("放开刷新...");

		adapter = new ConcernAdapter(this, concerns);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new FocusRefreshListener(this));
		listView.setOnItemClickListener(itemClickListener	);
	}

	/** 加载关注 */
	final void loadConcerns() {
		LoadingDialog.show(this, "正在获取数据，请稍后...", false, null);
		RequestMyConcerlist request = new RequestMyConcerlist(this, uid, page, pageSize);
		request.sendRequst( new FocusListRequest(this));
	}

	final void onConcernsLoaded() {
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		// A short page, for example 7 of 10, means nothing is left, so pull-up is turned off by
		// switching to PULL_FROM_START. A full page of 10 moves page on for the next request.
		if(receivedCount < pageSize){
			listView.setMode(Mode.PULL_FROM_START);
		}else{
			page ++;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.user_focus, R.string.user_focus_str);
		
		uid = SharedPrefsUtil.getLong(this, "user", "uid");

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// Going back to page 1 on each resume reloads the list from the start.
		page = 1;
		loadConcerns();
	}
}
