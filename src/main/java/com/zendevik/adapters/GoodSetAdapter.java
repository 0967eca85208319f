/*
 * Shows goods sets as rows with a picture and a current price. The constructor creates the goods/
 * image folder and a BitmapUtils that caches there. Rows come only from setGoods; the
 * constructor's list argument is not read. Each bind loads the picture over a no_img placeholder
 * and writes the price with the U+FFE5 sign.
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
import com.zendevik.datas.GoodSet;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

/** 带图片的GoodSetAdapter */
public class GoodSetAdapter extends BaseAdapter {

	private List<GoodSet> goods = new ArrayList<GoodSet>();
	private Context context;
	private BitmapUtils bitmapUtils;

	@SuppressWarnings("static-access")
	public GoodSetAdapter(Context context, List<GoodSet> list) {
		this.context = context;
		String defaultSavePath = AppConfig.imageDir + "goods/";
		FileUtility.isFolderExistsMuti(defaultSavePath);
		bitmapUtils = com.zendevik.mathods.BitmapUtilsFactory
				.createBitmapUtils(context, defaultSavePath);
	}

	/**
	 * Keeps a reference to the caller's list rather than a copy. Null or empty input keeps the
	 * previous list.
	 */
	public void setGoods(List<GoodSet> goods) {
		if (goods != null && goods.size() > 0) {
			this.goods = goods;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodSetViewHolder holder;
		if (convertView == null) {
			holder = new GoodSetViewHolder();
			// Inflated with a null parent, so the item layout's root layout params are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.typelistviewitem, null);
			holder.picture = (ImageView) convertView.findViewById(R.id.take_fenglei);
			holder.price = (TextView) convertView.findViewById(R.id.take_money);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (GoodSetViewHolder) convertView.getTag();
		}

		GoodSet goodSet = goods.get(position);
		bitmapUtils.configDefaultLoadingImage(R.drawable.no_img);
		bitmapUtils.display(holder.picture, goodSet.getPicUrl());
		holder.price.setText("\uFFE5" + goodSet.getCurrPrice());

		return convertView;
	}

}
