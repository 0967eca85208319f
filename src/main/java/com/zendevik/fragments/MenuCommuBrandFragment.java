/*
 * Shows a pull-to-refresh grid of popular sets requested with category 4, 12 per page.
 * onCreateView clears any earlier items, resets the page and requests the first page. Responses go
 * to MenuCommuBrandRequestListener, and onDataLoaded redraws the grid, ends the refresh and either
 * moves to the next page or turns off pull-up loading.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zendevik.R;
import com.zendevik.adapters.PopularSetAdapter;
import com.zendevik.datas.PopularSet;
import com.zendevik.net.RequestgetPopularList;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshGridView;

import java.util.ArrayList;

public class MenuCommuBrandFragment extends Fragment{

	private PopularSetAdapter adapter;
	
	/**
	 * Compared with pageSize in onDataLoaded; a count below pageSize is taken as the last page.
	 */
	int loadedCount = 0;
	int page = 1;
	private int pageSize = 12;
	PullToRefreshGridView gridView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_commu_child, null);
		initViews(view);
		// popularSets belongs to the fragment and outlives a recreated view, so it is emptied and
		// the page reset to 1 before loading starts again.
		if( popularSets.size() > 0 ){ 
			popularSets.clear();
			page = 1;
			adapter.notifyDataSetChanged();
		}
		loadPopularSets();
		return view;
	}
	
	final void loadPopularSets(){
		RequestgetPopularList putcRequstT = new RequestgetPopularList(getActivity(),4,page,pageSize);
		putcRequstT.sendRequst( new MenuCommuBrandRequestListener(this) );
	}
	
	boolean isLoading;
	ArrayList<PopularSet> popularSets = new ArrayList<PopularSet>();
	AdapterView.OnItemClickListener itemClickListener = new MenuCommuBrandItemClickListener(this);
	
	private void initViews(View view){
		gridView = (PullToRefreshGridView) view.findViewById(R.id.grid_commu);
		// BOTH allows pull-down refresh and pull-up loading of the next page.
		gridView.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置下拉刷新文本
		PullLabelLayout labels = gridView.getLabelLayout(true, false);
		labels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		labels.setRefreshingLabel("正在载入...");// 刷新时
		labels.setReleaseLabel("放开刷新...");// 下来达到一定距离时，显示的提示

		// 设置上拉刷新文本
		labels = gridView.getLabelLayout(false, true);
		labels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		labels.setRefreshingLabel("正在载入...");// 刷新时
		labels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		adapter = new PopularSetAdapter( getActivity(), popularSets );
		gridView.setAdapter( adapter );
		gridView.setOnItemClickListener(itemClickListener);
		gridView.setOnRefreshListener(new MenuCommuBrandRefreshListener(this));
	}
	
	/**
	 * Example: 12 items loaded moves page to 2; 7 items switch the mode to PULL_FROM_START, so
	 * only pull-down remains and page stays the same.
	 */
	final void onDataLoaded(){  
		adapter.notifyDataSetChanged();
		gridView.onRefreshComplete(); 
		if( loadedCount < pageSize )
			gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		else
			page ++;
	}
}
