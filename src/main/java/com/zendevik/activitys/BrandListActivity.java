/*
 * Lists the brands for the starId intent extra in a pull-to-refresh list. loadBrands sends
 * GetCommIfoRequest for the current page to BrandListInfoListener, and onInfoLoaded hands the
 * returned brand array and hasMore to the adapter.
 */
package com.zendevik.activitys;

import android.os.Bundle;

import com.zendevik.R;
import com.zendevik.adapters.BrandAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.commInfoSet;
import com.zendevik.net.GetCommIfoRequest;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class BrandListActivity<T> extends BaseActivity {

	PullToRefreshListView listView;
	private long starId;
	private BrandAdapter brandAdapter;
	commInfoSet info;
	int totalCount;
	boolean hasMore;
	private List<GCBrandType> brands = new ArrayList<GCBrandType>();
	int pageIndex = 1;
	private int pageSize = 12;

	/**
	 * A null info changes nothing. Otherwise the refresh ends, and once totalCount is below
	 * pageSize pulling is limited to the start, e.g. totalCount 7 of 12. A full page raises
	 * pageIndex for the next request.
	 */
	public void onInfoLoaded(commInfoSet info) {
		if (info != null) {
			this.brands = info.getBrandArray();
			if (brands != null && brands.size() > 0) {
				brandAdapter.updateBrands(brands,hasMore);
			}
			listView.onRefreshComplete();
			if (totalCount < pageSize) {
				listView.setMode(Mode.PULL_FROM_START);
			} else {
				pageIndex++;

			}
		}
	}

	@Override
	public void finishWithAnimation() {
		super.finishWithAnimation();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.activity_brand_list, R.string.brand_title);
		initViews();
	}

	public void initViews() {
		starId = getIntent().getLongExtra("starId", 0);
		
		System.out.println("-------------starId address--------------------"+starId);
		listView = (PullToRefreshListView) findViewById(R.id.brand_listview);
		// Both ends start out pullable, with pulls reported to BrandListRefreshListener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new BrandListRefreshListener(this));
		brandAdapter = new BrandAdapter(this);
		listView.setAdapter(brandAdapter);
		loadBrands();
	}

	public void loadBrands() {
		new GetCommIfoRequest(this, starId, 0, pageIndex, pageSize)
				.sendRequst(new BrandListInfoListener(this));
	}
}
