/*
 * Builds the videos tab from the commu_videos layout: a pull-to-refresh scroll view that wraps a
 * square grid fed by a BookGridAdapter, plus an avatar, labels and two image buttons from the same
 * layout. All setup happens in initViews, which onCreateView calls once. Pulls from either end go
 * to a VideosRefreshListener created with this fragment, and taps on the two images come back to
 * onClick.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.adapters.BookGridAdapter;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.SquareGridView;

public class CommuInforVideosFragment extends Fragment implements
		OnClickListener {

	PullToRefreshScrollView scrollView;
	private SquareGridView gridView;

	private CircleImageView avatarImage;
	private TextView nameView;
	private TextView popularView;
	private TextView countView;
	private ImageView firstImage;
	private ImageView secondImage;

	/**
	 * Created together with the fields, so it holds this fragment before any view exists;
	 * initViews attaches it only after both ends' labels are set.
	 */
	PullRefreshListener<ScrollView> refreshListener = new VideosRefreshListener(
			this);

	private void initViews(View parent) {
		scrollView = (PullToRefreshScrollView) parent
				.findViewById(R.id.commu_inf_scroll);
		gridView = (SquareGridView) parent.findViewById(R.id.commu_inf_gridview);
		avatarImage = (CircleImageView) parent
				.findViewById(R.id.avatar_image);
		nameView = (TextView) parent.findViewById(R.id.order_label);
		popularView = (TextView) parent.findViewById(R.id.popular_label);
		countView = (TextView) parent.findViewById(R.id.collect_label);
		firstImage = (ImageView) parent.findViewById(R.id.first_image);
		secondImage = (ImageView) parent.findViewById(R.id.second_image);
		firstImage.setOnClickListener(this);
		secondImage.setOnClickListener(this);

		// The adapter is built from the activity alone; no data is passed to it here.
		BookGridAdapter adapter = new BookGridAdapter(getActivity());
		gridView.setAdapter(adapter);
		// Mode.BOTH allows refreshing from the top and from the bottom. The first proxy (start
		// only) labels the top indicator, and the second (end only) labels the bottom one.
		scrollView.setMode(Mode.BOTH);
		ILoadingLayout layout = scrollView.getLoadingLayoutProxy(true,
				false);
		layout.setPullLabel("下拉刷新...");
		layout.setRefreshingLabel("正在载入...");
		layout.setReleaseLabel("放开刷新...");

		layout = scrollView.getLoadingLayoutProxy(false,
				true);
		layout.setPullLabel("上拉刷新...");
		layout.setRefreshingLabel("正在载入...");
		layout.setReleaseLabel("放开刷新...");
		scrollView.setOnRefreshListener(refreshListener);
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

		View v = inflater.inflate(R.layout.commu_videos, null);

		initViews(v);

		return v;
	}

}
