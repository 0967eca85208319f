/*
 * Hosts a community information screen made of a title, four tab labels and a content slot that
 * shows one of four list fragments. The title comes from the item in the activity's commu_data
 * extra. onCreateView reads the extra before initViews, which needs it for the title, and
 * initViews fetches the fragment manager that switchTab then uses to open tab 0. Each tab tap
 * builds a fresh fragment to replace the slot, and updateTabStyles recolors all four labels. The
 * side buttons either pass the same extra on to UserContribute or close the activity.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.activitys.UserContribute;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.StarTypelistData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityInforFragment extends Fragment implements
		View.OnClickListener {
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;

	private TextView titleView;
	private TextView tabNews, tabTalks, tabBooks, tabVideos;

	/**
	 * The order in this list is the tab index used by switchTab and updateTabStyles, from 0 for
	 * tab_1 through 3 for tab_4.
	 */
	private List<TextView> tabs = new ArrayList<TextView>();

	private Serializable popular;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.community_information, null);
		popular = this.getActivity().getIntent()
				.getSerializableExtra("commu_data");

		initViews(view);
		switchTab(0);

		return view;
	}

	private void initViews(View view) {
		// switchTab depends on this manager, so initViews must run before any tab switch.
		this.fragmentManager = this.getFragmentManager();

		titleView = (TextView) view.findViewById(R.id.title_view);

		tabNews = (TextView) view.findViewById(R.id.tab_1);
		tabTalks = (TextView) view.findViewById(R.id.tab_2);
		tabBooks = (TextView) view.findViewById(R.id.tab_3);
		tabVideos = (TextView) view.findViewById(R.id.tab_4);

		tabs.add(tabNews);
		tabs.add(tabTalks);
		tabs.add(tabBooks);
		tabs.add(tabVideos);

		tabNews.setOnClickListener(this);
		tabTalks.setOnClickListener(this);
		tabBooks.setOnClickListener(this);
		tabVideos.setOnClickListener(this);

		// Any extra that is not a GCFilmTv is cast to StarTypelistData to read its star name.
		titleView.setText(popular instanceof GCFilmTv ? ((GCFilmTv) popular).getTvName()
				: ((StarTypelistData) popular).getStarName());

		view.findViewById(R.id.btn_right).setOnClickListener(this);
		view.findViewById(R.id.btn_left).setOnClickListener(this);
	}

	private void switchTab(int index) {
		// Each switch starts a new transaction and builds a new fragment, so nothing carries over
		// from the previous tab.
		transaction = fragmentManager.beginTransaction();
		if (index == 0) {
			CommuInforNewsFragment news_frag = new CommuInforNewsFragment();
			transaction.replace(R.id.abstract_list_frag, news_frag);
		} else if (index == 1) {
			CommuInforTalksFragment talk_frag = new CommuInforTalksFragment();
			transaction.replace(R.id.abstract_list_frag, talk_frag);
		} else if (index == 2) {
			CommuInforBooksFragment book_frag = new CommuInforBooksFragment();
			transaction.replace(R.id.abstract_list_frag, book_frag);
		} else if (index == 3) {
			CommuInforVideosFragment video_frag = new CommuInforVideosFragment();
			transaction.replace(R.id.abstract_list_frag, video_frag);
		}
		// An index outside 0..3 replaces nothing but still restyles the tabs, which leaves every
		// tab in the default look.
		updateTabStyles(index);
		transaction.setCustomAnimations(R.anim.push_right_in, R.anim.remain);
		transaction.commit();
	}

	private void updateTabStyles(int index) {
		for (int i = 0; i < tabs.size(); i++) {
			TextView tab = tabs.get(i);
			// Example: index 2 gives tab_3 the selected background with white text, and the other
			// three get the default background with DarkSlateGray text.
			if (i == index) {
				tab.setBackgroundResource(R.drawable.community_tabs_selected);
				tab.setTextColor(getActivity().getResources().getColor(
						R.color.white));

			} else {
				tab.setBackgroundResource(R.drawable.community_tabs_default);
				tab.setTextColor(getActivity().getResources().getColor(
						R.color.DarkSlateGray));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_1:
			switchTab(0);
			break;
		case R.id.tab_2:
			switchTab(1);
			break;
		case R.id.tab_3:
			switchTab(2);
			break;
		case R.id.tab_4:
			switchTab(3);
			break;
		case R.id.btn_right:
			Intent contri = new Intent(this.getActivity(), UserContribute.class);
			// The contribute screen receives the same serializable object this screen was opened
			// with.
			contri.putExtra("commu_data", popular);
			this.getActivity().startActivity(contri);
			this.getActivity()
					.overridePendingTransition(R.anim.base_slide_right_in,
							R.anim.push_left_out);
			break;
		case R.id.btn_left:
			// The left button closes the whole host activity with a slide-out animation.
			this.getActivity().finish();
			this.getActivity().overridePendingTransition(0,
					R.anim.push_right_out);
			break;
		}
	}
}
