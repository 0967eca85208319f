/*
 * Shows the same paged gold-record list as GoldRecordGetFragment, except that the request carries
 * false instead of true and the list allows pulling from the start only. The setup order, the
 * shared records list and the paging rule in onRequestDone are the same. A page with fewer than
 * pageSize records disables pulling, and a full page advances page.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zendevik.R;
import com.zendevik.adapters.GoldRecordAdapter;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GoldRecordDatas;
import com.zendevik.net.RequestGoldsRecord;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;

public class GoldRecordPayFragment extends Fragment{

	PullToRefreshListView listView;
	/**
	 * recordAdapter is built over this list, so the list must be filled before onRequestDone calls
	 * notifyDataSetChanged.
	 */
	ArrayList<GoldRecordDatas> records = new ArrayList<GoldRecordDatas>();
	private GoldRecordAdapter recordAdapter;
	private long userId;
	int page = 1;
	private int pageSize = 10;
	int totalCount;
	boolean hasMore;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gold_record, null);
	
		userId = SharedPrefsUtil.getLong(this.getActivity(), "user", "uid");
		
		initListView(view);
		recordAdapter = new GoldRecordAdapter(getActivity(), records);
		// The adapter exists before the request goes out, because onRequestDone uses it.
		loadRecords();
		listView.setAdapter(recordAdapter);
		listView.setOnRefreshListener(new GoldRecordPayRefreshListener(this));
		return view;
	}
	
	private void initListView(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.refresh_lv_base);
		// Only the start edge can be pulled, unlike the BOTH mode of GoldRecordGetFragment.
		listView.setMode(Mode.PULL_FROM_START);
		ILoadingLayout topLabels = listView.getLoadingLayoutProxy(true,false);
		topLabels.setPullLabel("下拉刷新...");
		topLabels.setRefreshingLabel("正在载入...");
		topLabels.setReleaseLabel("放开刷新...");

		ILoadingLayout bottomLabels = listView.getLoadingLayoutProxy(false, true);
		bottomLabels.setPullLabel("上拉刷新...");
		bottomLabels.setRefreshingLabel("正在载入...");
		bottomLabels.setReleaseLabel("放开刷新...");
		
	}
	
	final void onRequestDone(){
		this.recordAdapter.notifyDataSetChanged();
		listView.onRefreshComplete();
		// Example: 10 records fill the page and page becomes 2; 3 records disable pulling and
		// leave page where it was.
		if(totalCount<pageSize){
			listView.setMode(Mode.DISABLED);
		} else{
			page++;
		}
	}
	final void loadRecords(){
		 // false here is the only difference from the request in GoldRecordGetFragment.
		 RequestGoldsRecord request = new RequestGoldsRecord(getActivity(), userId, false, page, pageSize);
		 request.postRequst(new GoldRecordPayLoadListener(this));
	}
}
