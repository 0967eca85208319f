/*
 * Lists the goods of one community and type in a pull-to-refresh grid, loaded page by page.
 * onCreate reads commuId, nType and the title from the intent, builds the grid and then loads page
 * 1. Replies go to CommuTypeGoodsRequestListener. onLoadDone then refreshes the grid and either
 * advances page or stops further loading. The request, refresh and item listeners are all built
 * with this activity, whose page, count and goods fields are package-visible.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zendevik.R;
import com.zendevik.adapters.GoodsAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GoodSet;
import com.zendevik.net.GoodListRequest;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshGridView;

import java.util.ArrayList;

public class CommuTypeGoodsList extends BaseActivity {
	private long commuId;
	private int nType;
	PullToRefreshGridView listView;
	private GoodsAdapter adapter;
	private boolean busy = false;
	boolean loading = false;
	int count = 0;
	int page = 1;
	private int pageSize = 10;
	ArrayList<GoodSet> goods = new ArrayList<GoodSet>();
	AdapterView.OnItemClickListener itemClickListener = new TypeGoodsItemClickListener(this);
	PullRefreshListener<GridView> refreshListener = new CommuTypeGoodsRefreshListener(this);

	final void loadGoods() {
		// Requests page number page with pageSize goods for commuId and nType.
		GoodListRequest listRequst0 = new GoodListRequest(this, commuId, nType, 0, page, pageSize);
		listRequst0.sendRequst(new CommuTypeGoodsRequestListener(this));

	}

	final void onLoadDone() {
		adapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		// count is compared with pageSize to tell whether more pages may follow. With pageSize 10,
		// a count of 7 marks the last page, so only pull-from-start stays enabled and loading more
		// stops; a count of 10 moves page from 1 to 2 for the next load.
		if (count < pageSize) {
			listView.setMode(Mode.PULL_FROM_START);
		} else {
			page++;

		}
	}

	private void initList() {

		listView = (PullToRefreshGridView) findViewById(R.id.goods_list_view);
		// BOTH enables refreshing from the top and loading more from the bottom, until onLoadDone
		// narrows it.
		listView.setMode(Mode.BOTH);
		PullLabelLayout topLabels = listView.getLoadingLabels(true, false);
		topLabels.setPullLabel("下拉刷新...");
		topLabels.setRefreshingLabel("正在载入...");
		topLabels.setReleaseLabel("放开刷新...");
		PullLabelLayout bottomLabels = listView.getLoadingLabels(false, true);
		bottomLabels.setPullLabel("上拉刷新...");
		bottomLabels.setRefreshingLabel("正在载入...");
		bottomLabels.setReleaseLabel("放开刷新...");
		adapter = new GoodsAdapter(this, goods);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(refreshListener);
		listView.setOnItemClickListener(itemClickListener);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String titleString = intent.getStringExtra("communame");
		// Missing extras leave commuId and nType at 0.
		commuId = intent.getLongExtra("commuId", 0);
		nType = intent.getIntExtra("nType", 0);
		showEmptyView(R.layout.activity_commu_list, titleString);
		initList();
		loadGoods();
	}

}
