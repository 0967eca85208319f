/*
 * Shows a news list for one community subject taken from the host activity's intent: either a
 * GCFilmTv or a StarTypelistData passed under the "commu_data" extra. onCreateView resolves that
 * subject first, then builds the pull-to-refresh list, adds a header with the subject's picture
 * and stats, and sends the first page request. loadNews and initHeader both read film or
 * popularSet, so they must run only after one of them is set. Each request is given a
 * NewsRequestListener bound to this fragment.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.adapters.GenericListAdapter;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.StarTypelistData;
import com.zendevik.net.RequestgetNewsList;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 社区信息界面中的新闻Tab
 */
public class CommuInforNewsFragment extends Fragment implements
		OnClickListener {

	private PullToRefreshListView newsList;

	private CircleImageView avatarImage;
	private TextView orderPosView;
	private TextView popularView;
	private TextView countView;

	/**
	 * Page number sent with each news request, starting at 1; with pageSize 10 the first request
	 * asks for page 1 of 10 items.
	 */
	private int page = 1;
	private int pageSize = 10;

	/**
	 * onCreateView sets at most one of popularSet and film, and every branch that checks both
	 * gives film priority.
	 */
	private StarTypelistData popularSet;
	private GCFilmTv film;

	/**
	 * Backing list handed to the adapter built in initHeader.
	 */
	ArrayList<StarTypelistData> news = new ArrayList<StarTypelistData>();
	GenericListAdapter<StarTypelistData> adapter;

	OnItemClickListener itemClickListener = new NewsItemClickListener(this);

	/**
	 * A film subject always sends type 2 with the film's id; otherwise the star entry supplies
	 * both its own type and its id.
	 */
	private void loadNews() {
		new RequestgetNewsList(getActivity(), film != null ? 2 : popularSet.getNtype(),
				film != null ? film.getId() : popularSet.getId(), page, pageSize)
				.sendRequst(new NewsRequestListener(this));
	}

	/**
	 * Mode.BOTH enables pulling from the start and from the end; the two proxies give the top and
	 * bottom indicators separate labels.
	 */
	private void initList(View parent) {

		newsList = (PullToRefreshListView) parent
				.findViewById(R.id.comm_infor_list);
		newsList.setMode(Mode.BOTH);
		ILoadingLayout layout = newsList.getLoadingLayoutProxy(true,
				false);
		layout.setPullLabel("下拉刷新...");
		layout.setRefreshingLabel("正在载入...");
		layout.setReleaseLabel("放开刷新...");

		layout = newsList.getLoadingLayoutProxy(false,
				true);
		layout.setPullLabel("上拉刷新...");
		layout.setRefreshingLabel("正在载入...");
		layout.setReleaseLabel("放开刷新...");
	}

	/**
	 * Must follow initList, because the header is attached to newsList's inner list. Rank and
	 * popularity text is filled only for a star entry, so a film subject leaves those labels as
	 * inflated.
	 */
	private void initHeader() {
		View header = getActivity().getLayoutInflater().inflate(
				R.layout.list_header, null);
		avatarImage = (CircleImageView) header
				.findViewById(R.id.avatar_image);
		orderPosView = (TextView) header.findViewById(R.id.order_label);
		popularView = (TextView) header.findViewById(R.id.popular_label);
		countView = (TextView) header.findViewById(R.id.collect_label);
		header.findViewById(R.id.first_image).setOnClickListener(this);
		header.findViewById(R.id.second_image).setOnClickListener(this);

		BitmapUtils bitmapUtils = new BitmapUtils(getActivity(),
				AppConfig.imageDir, 10485760, 209715200);
		bitmapUtils.display(avatarImage, film != null ? film.getPicPath() : popularSet.getPicPath());
		if (popularSet != null) {
			orderPosView.setText(popularSet.getOrderPos() + "");
			popularView.setText(popularSet.getPopular() + "");
		}
		// The header is added before setAdapter, which older Android releases require for ListView
		// headers.
		newsList.getRefreshableView().addHeaderView(header);

		adapter = new GenericListAdapter<StarTypelistData>(getActivity(), news, 0);
		newsList.setAdapter(adapter);
		newsList.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_image:

			break;
		case R.id.second_image:

			break;

		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.commu_pullreflush, null);

		// A GCFilmTv goes to film and any other value is cast to StarTypelistData; a missing extra
		// leaves both fields null.
		Serializable data = getActivity().getIntent()
				.getSerializableExtra("commu_data");
		if (data instanceof GCFilmTv) {
			film = (GCFilmTv) data;
		} else {
			popularSet = (StarTypelistData) data;
		}
		// With no subject, no view is returned and no request is sent.
		if (popularSet == null && film == null) {
			return null;
		}

		// Order matters: initHeader needs newsList from initList, and loadNews needs the subject
		// fields set above.
		initList(v);
		initHeader();
		loadNews();

		return v;
	}

}
