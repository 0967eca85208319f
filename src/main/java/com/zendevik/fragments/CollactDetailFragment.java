/*
 * Pages through CollectCommSet items in a ViewPager, opened at a chosen index, under a top bar
 * titled for item details. onCreateView inflates the layout, builds a CollactDetailAdapter from
 * the collects list and position, sets it on the pager, jumps to that position and shows the bar's
 * title in black.
 */
package com.zendevik.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.CollactDetailAdapter;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.mathods.BackHandledFragment;

import java.util.ArrayList;

/**
 * 采集商品详情
 */
@SuppressLint("ValidFragment")
public class CollactDetailFragment extends BackHandledFragment {
	private View rootView;
	private ArrayList<CollectCommSet> collects;
	private int position;
	private ViewPager viewPager;

	/**
	 * Always returns false and does nothing else.
	 */
	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_collact_detail, null);
		initViews(view);
		viewPager = (ViewPager) view.findViewById(R.id.collect_detail_viewpager);
		rootView = view;
		CollactDetailAdapter detailAdapter = new CollactDetailAdapter(this.getActivity(), collects, position);
		viewPager.setAdapter(detailAdapter);
		// Called after setAdapter, because a ViewPager without an adapter ignores the request to
		// select a page.
		viewPager.setCurrentItem(position);

		RelativeLayout topbar = (RelativeLayout) view.findViewById(R.id.topbar);
		TextView title_tv = (TextView) topbar.findViewById(R.id.label_title);
		title_tv.setText("商品详细");
		title_tv.setTextColor(Color.BLACK);
		title_tv.setVisibility(View.VISIBLE);

		return view;
	}

	private void initViews(View view) {

	}

}
