/*
 * Shows a profile header with avatar, name, description and count above a grid, inside a scroll
 * view that refreshes on pull in either direction. onCreateView inflates the layout and passes it
 * to initViews. initViews finds the views, gives the grid a BookGridAdapter and an item listener,
 * sets the label text for each direction and registers the refresh listener.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.BookGridAdapter;
import com.zendevik.pulltoreflush.PullLabelLayout;
import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.SquareGridView;

public class CommuInforBooksFragment extends Fragment implements View.OnClickListener {

	PullToRefreshScrollView refreshView;
	private SquareGridView gridView;

	private CircleImageView avatarView;
	private TextView nameView;
	private TextView descView;
	private TextView countView;
	private ImageView firstImage;
	private ImageView secondImage;
	/**
	 * Both listeners are built with this fragment when it is constructed, before any view exists;
	 * initViews attaches them.
	 */
	AdapterView.OnItemClickListener itemClickListener = new BooksItemClickListener(this);
	PullRefreshListener<ScrollView> refreshListener = new BooksRefreshListener(this);

	private void initViews(View view) {
		refreshView = (PullToRefreshScrollView) view.findViewById(R.id.books_scroll_view);
		gridView = (SquareGridView) view.findViewById(R.id.books_grid_views);

		avatarView = (CircleImageView) view.findViewById(R.id.head_img);
		nameView = (TextView) view.findViewById(R.id.label_name);
		descView = (TextView) view.findViewById(R.id.label_desc);
		countView = (TextView) view.findViewById(R.id.label_book_count);
		firstImage = (ImageView) view.findViewById(R.id.default_first);
		secondImage = (ImageView) view.findViewById(R.id.default_second);

		firstImage.setOnClickListener(CommuInforBooksFragment.this);
		secondImage.setOnClickListener(CommuInforBooksFragment.this);
		gridView.setAdapter(new BookGridAdapter(getActivity()));
		// 设置刷新的模式为上下拉均可刷新
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置下拉刷新的Label
		PullLabelLayout downLabels = refreshView.getLabelLayout(true, false);
		// getLabelLayout(true, false) returns the pull-down labels set here, and (false, true)
		// returns the pull-up ones, so each direction shows its own text.
		downLabels.setPullLabel("下拉刷新...");
		downLabels.setRefreshingLabel("正在载入...");
		downLabels.setReleaseLabel("放开刷新...");
		// 设置上拉刷新的Label
		PullLabelLayout upLabels = refreshView.getLabelLayout(false, true);
		upLabels.setPullLabel("上拉刷新...");
		upLabels.setRefreshingLabel("正在载入...");
		upLabels.setReleaseLabel("放开刷新...");
		// 设置刷新事件的监听
		refreshView.setOnRefreshListener(refreshListener);

		gridView.setOnItemClickListener(itemClickListener);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, then wired by initViews before it is returned.
		View view = inflater.inflate(R.layout.fragment_books_view, null);
		initViews(view);
		return view;
	}

}
