/*
 * Backs a single-column list of stars and uses the same star_item layout as BrandAdapter.
 * updateStars replaces or extends the internal list and refreshes. getView recycles or inflates a
 * row, shows the star's name and network picture, hides the count view, and attaches a
 * StarClickListener2 for that star.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.GCStar;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 明星（名牌）的单列展示
 */
public class StarAdapter extends BaseAdapter {
	// 存储这些明星
	private List<GCStar> stars = new ArrayList<GCStar>();
	/**
	 * Package-visible so StarClickListener2 can start activities through it.
	 */
	Context context;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;

	public StarAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context, AppConfig.imageDir);
	}

	/**
	 * flag为true表示清空原有数据，追加数据
	 * 
	 * @param starList
	 * @param flag
	 */
	public void updateStars(List<GCStar> starList, boolean flag) {
		// A null or empty list changes nothing, even with flag true; the refresh still runs.
		if (starList != null && starList.size() > 0) {
			if (flag) {
				stars.clear();
			}
			stars.addAll(starList);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return stars.size();
	}

	@Override
	public Object getItem(int position) {
		return stars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StarViewHolder holder = null;
		if (convertView == null) {
			holder = new StarViewHolder();
			convertView = inflater.inflate(R.layout.star_item, null);
			holder.picView = (CircleImageView) convertView
					.findViewById(R.id.brand_item_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.brand_item_style_number);
			holder.countView = (TextView) convertView
					.findViewById(R.id.brand_item_people_number);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.ll_brand_item);
			convertView.setTag(holder);
		} else {
			holder = (StarViewHolder) convertView.getTag();
		}

		// INVISIBLE keeps the view's space in the layout, so the count text set below takes up
		// room but is not shown.
		holder.countView.setVisibility(View.INVISIBLE);

		GCStar star = stars.get(position);
		// 判断头像是否是网络图片
		if (star.getPicPath().contains("http://")
				|| star.getPicPath().contains("https://")) {
			bitmapUtils.display(holder.picView, star.getPicPath());
		}
		holder.nameView.setText(star.getStarName());
		// A null count gives "0张"; otherwise e.g. 7 gives "7张".
		if (star.getCount() == null) {
			holder.countView.setText(0 + "张");
		} else {
			holder.countView.setText(star.getCount() + "张");
		}

		// A fresh listener on each bind ties the click to the star now at this position.
		holder.container.setOnClickListener(new StarClickListener2(this, star));

		return convertView;
	}

}
