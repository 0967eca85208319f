/*
 * Shows a pull-to-refresh list of addresses for the star id passed in the intent, loading 12 at a
 * time through GetCommIfoRequest with a callback given this activity. showAddresses passes each
 * page to the adapter along with the refreshing flag. Once a short page arrives, only
 * pull-from-start is allowed, so no further pages are requested.
 */
package com.zendevik.activitys;

import android.os.Bundle;

import com.zendevik.R;
import com.zendevik.adapters.AddressAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCCollAdress;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PlaceListActivity<T> extends BaseActivity {

	PullToRefreshListView listView;
	commInfoSet info;
	private List<GCCollAdress> addresses = new ArrayList<GCCollAdress>();
	private AddressAdapter adapter;
	int page = 1;
	private int pageSize = 12;
	/**
	 * Compared with pageSize in showAddresses to tell whether another page exists.
	 */
	int loadedCount;
	boolean refreshing;
	private long starId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.empty_page_mine, R.string.place);
		// Gives 0 when the intent has no "starId" extra.
		starId = getIntent().getLongExtra("starId", 0);
		initViews();

	}

	/**
	 * A null info changes nothing; otherwise a non-empty list goes to the adapter and the page
	 * check below always runs.
	 */
	public void showAddresses(commInfoSet info) {
		if (info != null) {
			addresses = info.getCollArray();

			if (addresses != null && addresses.size() > 0) {
				adapter.setAddresses(addresses, refreshing);
			}
			listView.onRefreshComplete();
			// 不足一页时只允许下拉刷新
			if (loadedCount < pageSize) {
				// With pageSize 12, a page of 7 switches to pull-from-start only and leaves page
				// unchanged; a page of 12 moves page on to the next request.
				listView.setMode(Mode.PULL_FROM_START);
			} else {
				listView.setMode(Mode.BOTH);
				page++;
			}
		}
	}

	public void initViews() {
		listView = (PullToRefreshListView) findViewById(R.id.address_listView);

		// The first pair of flags selects the labels for the pull at the start of the list, the
		// second pair those for the pull at the end.
		PullLabelLayout sd = listView.getLabelLayout(true, false);
		sd.setPullLabel("下拉刷新...");
		sd.setRefreshingLabel("正在载入...");
		sd.setReleaseLabel("放开刷新...");

		PullLabelLayout se = listView.getLabelLayout(false, true);
		se.setPullLabel("上拉刷新...");
		se.setRefreshingLabel("正在载入...");
		se.setReleaseLabel("放开刷新...");

		// Both pulls are enabled until showAddresses finds a short page.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PlaceListRefreshListener(this));

		adapter = new AddressAdapter(PlaceListActivity.this);
		listView.setAdapter(adapter);
		// The first page is requested once, when the views are built in onCreate.
		loadAddresses();
	}

	public void loadAddresses() {
		new GetCommIfoRequest(this, starId, 0, page, pageSize).sendRequst(new PlaceListInfoCallback(this));
	}
}
