/*
 * Lists goods, each a GoodSet, with picture, source tag, current and struck-through original
 * price, and name. getView inflates or reuses a row and binds it from the list by position. It
 * then attaches a fresh GoodsClickListener holding that good, which reaches back to this adapter
 * for the context.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.GoodSet;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {
	Context context;
	/**
	 * The caller's list is held by reference, and getCount reads it with no null check.
	 */
	private ArrayList<GoodSet> goods;
	private BitmapUtils bitmapUtils;

	public GoodsAdapter(Context context, ArrayList<GoodSet> goods) {
		this.context = context;
		this.goods = goods;
		bitmapUtils = new BitmapUtils(context , AppConfig.imageDir);
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int i) {
		return goods.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		LayoutInflater inflater;
		// A holder is created only when a row is inflated; recycled rows reuse the one in their
		// tag.
		if (view == null) {
			inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.star_user_good_list_item, null);
			GoodsViewHolder holder = new GoodsViewHolder();
			holder.picture = (ImageView) view.findViewById(R.id.good_picture);
			holder.fromTypeIcon = (ImageView) view.findViewById(R.id.from_type_image);
			holder.currentPrice = (TextView) view.findViewById(R.id.current_price);
			holder.originalPrice = (TextView) view.findViewById(R.id.original_price);
			holder.name = (TextView) view.findViewById(R.id.good_name);
			holder.container = (LinearLayout) view.findViewById(R.id.star_good_container);
			view.setTag(holder);
		}
		GoodsViewHolder viewHolder = (GoodsViewHolder) view.getTag();
		if (goods != null) {
			GoodSet good = goods.get(i);
			// Source types 0 and 1 each pick a tag drawable; any other value leaves the icon as it
			// is.
			int fromType = good.getFromType();
			if (fromType == 0) {
				viewHolder.fromTypeIcon.setImageResource(R.drawable.tag_from_pinduoduo);
			} else if (fromType == 1) {
				viewHolder.fromTypeIcon.setImageResource(R.drawable.tag_from_taobao);
			}
			// Sets the image shown while the picture loads.
			bitmapUtils.configDefaultLoadingImage(R.drawable.tab_loading_ios);
			bitmapUtils.display(viewHolder.picture, good.getPicUrl());
			// Both prices are shown with a currency sign prefix.
			viewHolder.currentPrice.setText("￥" + good.getCurrPrice());
			viewHolder.originalPrice.setText("￥" + good.getOrigPrice());
			viewHolder.name.setText(good.getGoodName());
			// setFlags replaces all paint flags, so anti-aliasing is set together with
			// strike-through to keep it.
			viewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// Recreated on each bind so the listener holds this row's good, not one from before
			// recycling.
			viewHolder.container.setOnClickListener(new GoodsClickListener(this, good));
		}
		return view;
	}

}
