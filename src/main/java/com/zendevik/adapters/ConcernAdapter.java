/*
 * Lists followed entries, each a ConcerSet shown with avatar, name and count, and turns an empty
 * list into a single placeholder row. getCount reports one row for an empty list. getView then
 * hides the content container and shows the empty frame. getItem must not be called in that state,
 * since it indexes the empty list.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.ConcerSet;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;

public class ConcernAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list is held by reference, so the caller's later changes are what getView
	 * reads.
	 */
	private ArrayList<ConcerSet> concerns;
	private BitmapUtils bitmapUtils;

	public ConcernAdapter(Context context, ArrayList<ConcerSet> concerns) {
		this.context = context;
		this.concerns = concerns;
		this.bitmapUtils = new BitmapUtils(context , AppConfig.imageDir);
	}

	@Override
	public int getCount() {
		// For example, size 0 gives one placeholder row, and size 3 gives 3 rows.
		return concerns.size() > 0 ? concerns.size() : 1;
	}

	@Override
	public Object getItem(int i) {
		return concerns.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		ConcernViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.concern_item, null);
			holder = new ConcernViewHolder();
			holder.container = (LinearLayout) view.findViewById(R.id.concern_item_container);
			holder.emptyContainer = (FrameLayout) view.findViewById(R.id.concerns_empty);
			holder.avatar = (CircleImageView) view.findViewById(R.id.concern_item_avatar);
			holder.name = (TextView) view.findViewById(R.id.concern_item_name);
			holder.count = (TextView) view.findViewById(R.id.concern_item_count);
			view.setTag(holder);
		}
		holder = (ConcernViewHolder) view.getTag();
		// Both visibilities are set on every bind because a recycled view may come from the other
		// state.
		if (concerns.size() > 0) {
			holder.container.setVisibility(View.VISIBLE);
			holder.emptyContainer.setVisibility(View.GONE);
			ConcerSet concerSet = concerns.get(i);
			// Set before each display so the avatar shows the default head image while loading.
			bitmapUtils.configDefaultLoadingImage(R.drawable.default_user_head);
			bitmapUtils.display(holder.avatar, concerSet.getPicPath());
			holder.name.setText(concerSet.getConName());
			// The count is followed by a fixed suffix.
			holder.count.setText(concerSet.getConCount() + "张");
		} else {
			holder.container.setVisibility(View.GONE);
			holder.emptyContainer.setVisibility(View.VISIBLE);
		}
		return view;
	}

}
