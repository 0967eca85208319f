/*
 * Lists popular communities from a caller-owned list, one item_hot_comm row each with a picture
 * and a name. getView reuses rows through a PopularSetViewHolder tag and loads pictures through a
 * BitmapUtils cache rooted at AppConfig.imageDir.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.PopularSet;

import java.util.ArrayList;

/**
 * 热门社区的adapter
 */
public class PopularSetAdapter extends BaseAdapter {
	/**
	 * This is the caller's list itself, not a copy; getCount and getItem read it directly, so it
	 * must not be null.
	 */
	private ArrayList<PopularSet> items;
	private Context context;
	private BitmapUtils imageLoader;

	public PopularSetAdapter(Context context, ArrayList<PopularSet> items) {
		this.context = context;
		this.items = items;
		imageLoader = new BitmapUtils(context, AppConfig.imageDir);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PopularSetViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_comm, null);
			holder = new PopularSetViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.hot_comm_icon);
			holder.name = (TextView) convertView.findViewById(R.id.hot_comm_name);
			convertView.setTag(holder);
		} else {
			holder = (PopularSetViewHolder) convertView.getTag();
		}

		if (items != null) {
			final PopularSet popularSet = items.get(position);
			// The default loading image is set before display so that it applies to this load, and
			// nav_img_error shows while the picture arrives.
			imageLoader.configDefaultLoadingImage(R.drawable.nav_img_error);
			imageLoader.display(holder.image, popularSet.getPicPath());
			holder.name.setText(popularSet.getCommName());
		}
		return convertView;
	}
}
