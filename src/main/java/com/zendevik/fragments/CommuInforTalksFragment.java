/*
 * Builds the talks tab: a pull-to-refresh list with labelled top and bottom indicators, the shared
 * list header layout and a MenuGridAdapter. onCreateView calls initList, addHeader and initAdapter
 * in that order, because the later two both use talkList found by the first. Item taps go to a
 * TalksItemClickListener bound to this fragment.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;

import com.zendevik.R;
import com.zendevik.adapters.MenuGridAdapter;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;

public class CommuInforTalksFragment extends Fragment {
	
	private PullToRefreshListView talkList;

	OnItemClickListener itemClickListener = new TalksItemClickListener(this);

	private void initAdapter() {
		MenuGridAdapter adapter = new MenuGridAdapter(getActivity());
		talkList.setAdapter(adapter);
		talkList.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Mode.BOTH allows pulling at both ends; each proxy sets the labels for one end only.
	 */
	private void initList(View parent) {
		
		talkList = (PullToRefreshListView) parent.findViewById(R.id.comm_infor_list);
		talkList.setMode(Mode.BOTH);
		ILoadingLayout layout = talkList.getLoadingLayoutProxy(true,
				false);
		layout.setPullLabel("下拉刷新...");
		layout.setRefreshingLabel("正在载入...");
		layout.setReleaseLabel("放开刷新...");

		layout = talkList.getLoadingLayoutProxy(false,
				true);
		layout.setPullLabel("上拉刷新...");
		layout.setRefreshingLabel("正在载入...");
		layout.setReleaseLabel("放开刷新...");
	}

	/**
	 * The header is used as inflated and is attached before initAdapter sets the adapter.
	 */
	private void addHeader() {
		View header = getActivity().getLayoutInflater().inflate(
				R.layout.list_header, null);
		
		talkList.getRefreshableView().addHeaderView(header);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.commu_pullreflush, null);

		initList(v);
		addHeader();
		initAdapter();

		return v;
	}
}
