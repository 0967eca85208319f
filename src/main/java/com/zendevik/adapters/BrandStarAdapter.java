/*
 * Lists brands or stars as round avatar images, capped at five rows. The type given at
 * construction decides how each element is cast and shown. With 1, each element is read as a
 * GCBrandType and its brand image loads over a default placeholder. With 2, each element is read
 * as a GCStar, its picture loads, and a StarClickListener is attached that opens that star's
 * screen. Rows reuse a BrandStarViewHolder kept in the view tag.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.GCBrandType;
import com.zendevik.datas.GCStar;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/** 显示品牌商/明星的Adapter */
public class BrandStarAdapter<T> extends BaseAdapter {

	/**
	 * Starts empty, so getCount returns 0 until setItems supplies a non-empty list.
	 */
	private List<T> items = new ArrayList<T>();
	/**
	 * Package-visible so StarClickListener can start activities from it.
	 */
	Context context;
	private BitmapUtils bitmapUtils;
	private LayoutInflater inflater;
	private int type;

	public BrandStarAdapter(Context context, int type) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context, AppConfig.imageDir);
		this.type = type;
	}

	/**
	 * A null or empty list is ignored and the previous items stay, but the redraw below still
	 * runs.
	 */
	public void setItems(List<T> items) {
		if (items != null && items.size() > 0) {
			this.items = items;
		}
		notifyDataSetChanged();
	}

	/**
	 * Returns at most five: 3 items give 3 rows and 8 items give 5 rows, so only the first five
	 * elements are ever bound.
	 */
	@Override
	public int getCount() {
		/** 最多显示 5 个条目 */
		return (items.size() <= 5) ? (items.size() > 0 ? items.size() : 0) : 5;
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
		BrandStarViewHolder holder;
		if (convertView == null) {
			holder = new BrandStarViewHolder();
			convertView = inflater.inflate(R.layout.new_timeitem, null);
			holder.title = (TextView) convertView.findViewById(R.id.newtime);
			holder.avatar = (CircleImageView) (convertView.findViewById(R.id.zimu_img));
			convertView.setTag(holder);
		} else {
			holder = (BrandStarViewHolder) convertView.getTag();
		}

		// The same layout shows a text title in CollAddressAdapter; here the title is hidden and
		// only the avatar is shown on each bind.
		holder.title.setVisibility(View.GONE);
		holder.avatar.setVisibility(View.VISIBLE);

		// The cast must match the type, so a list of the other class given with this type throws
		// ClassCastException here.
		if (type == 1) {
			// 品牌
			GCBrandType gcBrandType = (GCBrandType) items.get(position);
			// The placeholder is configured on the shared BitmapUtils instance before display, so
			// it applies to this load.
			bitmapUtils.configDefaultLoadingImage(R.drawable.minre_log);
			bitmapUtils.display(holder.avatar, gcBrandType.getBrandPath());
		} else if (type == 2) {
			// 明星
			GCStar gcStar = (GCStar) items.get(position);
			bitmapUtils.display(holder.avatar, gcStar.getPicPath());
			holder.avatar.setOnClickListener(new StarClickListener(this, gcStar));
		}
		return convertView;
	}
}
