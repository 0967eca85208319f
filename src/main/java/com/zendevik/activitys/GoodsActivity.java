/*
 * Lists the goods of one category in a pull-to-refresh grid, loading them one page at a time.
 * onCreate reads the extras "goods", "goodName" and "parentId", sets a layout titled with the
 * name, and then initViews builds the adapter, issues the first load and wires scrolling and
 * pulling. The response goes to GoodsLoadListener, which is built with this activity. updateList
 * pushes goods into the adapter and decides whether more pages may be requested. goods, hasMore,
 * resultCount and pageIndex are package-private so those helpers can reach them. Opened with
 * "starId" and "nType" instead (a star's, brand's, place's or programme's goods), it asks with
 * GoodListRequest, whose answer GoodSetLoadListener hands to updateList.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView.OnItemClickListener;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.zendevik.R;
import com.zendevik.adapters.GCGoodsAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCGoods;
import com.zendevik.datas.GCGoodsType;
import com.zendevik.net.GoodListRequest;
import com.zendevik.net.RequestTypeGoodsList;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends BaseActivity {

	PullToRefreshGridView gridView;
	
	private GCGoodsAdapter adapter;

	/** 商品类型id **/
	private int parentId;
	private String goodName;
	/** 明星、品牌、场所或节目的id及其类型 **/
	private long starId;
	private int nType;

	/** 排序类型 **/
	private int sortType = 0;

	private boolean showAll = false;

	/** 当前页码 **/
	int pageIndex = 1;

	/** 每页数量 **/
	private int pageSize = 100;

	/** 商品列表 **/
	List<GCGoods> goods = new ArrayList<GCGoods>();

	boolean hasMore;

	/** 有多少数据 **/
	int resultCount;

	private List<GCGoodsType> goodsTypes = new ArrayList<GCGoodsType>();

	OnItemClickListener itemClickListener = new GoodsItemClickListener(this);

	/**
	 * 初始化视图
	 */
	public void initViews() {
		gridView = (PullToRefreshGridView) this.findViewById(R.id.csl_goods_list_gridview);
		adapter = new GCGoodsAdapter(this);
		this.gridView.setAdapter(adapter);
		// The first load starts before the pull mode and refresh listener are set. It sends
		// parentId with showAll false and sortType 0.
		loadGoods();
		
		PauseOnScrollListener listener = new PauseOnScrollListener(new BitmapUtils(this), false, true);
		gridView.setOnScrollListener(listener);// 快速滑动时暂停加载图片

		gridView.setMode(Mode.BOTH);
		ILoadingLayout layoutLabels = gridView.getLoadingLayoutProxy(true, false);
		layoutLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		layoutLabels.setRefreshingLabel("正在载入...");// 刷新时
		layoutLabels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示

		ILoadingLayout loadingLabels = gridView.getLoadingLayoutProxy(false, true);
		loadingLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		loadingLabels.setRefreshingLabel("正在载入...");// 刷新时
		loadingLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示

		gridView.setOnRefreshListener(new GoodsPullListener(this));
	}

	/**
	 * 加载商品列表
	 */
	public void loadGoods() {
		if (starId != 0) {
			new GoodListRequest(this, starId, nType, sortType, pageIndex, pageSize).sendRequst(new GoodSetLoadListener(this));
			return;
		}
		RequestTypeGoodsList data = new RequestTypeGoodsList(this, parentId, showAll,
				sortType, pageIndex, pageSize);
		// The response goes to GoodsLoadListener, which is expected to fill goods, hasMore and
		// resultCount before updateList.
		data.sendRequst(new GoodsLoadListener(this));
	}

	/**
	 * 更新商品列表
	 */
	public void updateList() {
		// Only a non-empty list is handed to the adapter together with hasMore.
		if (goods != null && goods.size() > 0) {
			adapter.updateGoods(goods, hasMore);
			gridView.onRefreshComplete();
		}
		// With pageSize 100, a resultCount of 40 turns off pulling up, and a resultCount of 100
		// moves pageIndex from 1 to 2 for the next load.
		if (resultCount < pageSize) {
			gridView.setMode(Mode.PULL_FROM_START);
		} else {
			pageIndex++;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		goodsTypes = (List<GCGoodsType>) intent.getSerializableExtra("goods");
		goodName = intent.getStringExtra("goodName");
		parentId = intent.getIntExtra("parentId", 0);
		starId = intent.getLongExtra("starId", 0);
		nType = intent.getIntExtra("nType", 0);
		// Runs before initViews so that findViewById resolves the grid.
		showEmptyView(R.layout.csl_goods_activity, goodName);
		initViews();
	}

}
