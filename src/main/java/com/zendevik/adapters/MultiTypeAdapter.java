/*
 * Backs the search result lists, building one of three row layouts chosen by the type fixed at
 * construction. Type 0 shows plain text from SearchBean or SearchGroupBean, picked by style. Type
 * 1 shows goods with a picture, price and name, and type 2 shows followed entries with an avatar,
 * name and count. Items are kept in an untyped list and cast in getView, so the items passed in
 * must match the type. Taps go to GoodsClickListener2 or ConcernClickListener, which take their
 * context from this adapter.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.ConcerSet;
import com.zendevik.datas.GCGoods;
import com.zendevik.datas.SearchBean;
import com.zendevik.datas.SearchGroupBean;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索列表的适配器
 */
public class MultiTypeAdapter<T> extends BaseAdapter {

	/**
	 * Package-visible so the click listeners and TradeCallback2 can reach it for toasts, intents
	 * and analytics.
	 */
	Context context;
	/**
	 * Fixed for the adapter's lifetime; it picks both the row layout and the item class in
	 * getView, so every row shares one layout.
	 */
	private int type;
	private List<T> items = new ArrayList<T>();
	private Activity activity;
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;
	/**
	 * Read only for type 0, where 1 means SearchBean items and 2 means SearchGroupBean items; the
	 * first constructor leaves it at 0.
	 */
	private int style;

	public MultiTypeAdapter(Context context, int type) {

		this.context = context;
		// The cast throws ClassCastException unless the context is an Activity.
		this.activity = (Activity) context;
		this.type = type;
		inflater = LayoutInflater.from(context);

		imageLoader = new BitmapUtils(context, AppConfig.imageDir);
	}

	public MultiTypeAdapter(Context context, List<T> items, int type, int style) {

		this.context = context;
		this.activity = (Activity) context;
		// The caller's list is kept as is, so addItems appends into that same list object.
		this.items = items;
		this.type = type;
		inflater = LayoutInflater.from(context);
		this.style = style;

		imageLoader = new BitmapUtils(context, AppConfig.imageDir);
	}

	/**
	 * Null or empty input adds nothing, but the view is notified either way.
	 */
	public void addItems(List<T> items) {
		if (items != null && items.size() > 0) {
			this.items.addAll(items);
		}
		this.notifyDataSetChanged();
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

		if (type == 0) {
			MultiTypeHolder holder;
			if (convertView == null) {
				holder = new MultiTypeHolder();
				convertView = inflater.inflate(R.layout.default_list_item, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.default_item_text);
				convertView.setTag(holder);
			} else {
				holder = (MultiTypeHolder) convertView.getTag();
			}
			// With style 0, as the first constructor leaves it, no text is set on the row.
			if(style==1){
				SearchBean searchBean=(SearchBean) items.get(position);
				holder.nameText.setText(searchBean.getSearText());
			}else if(style==2){
				SearchGroupBean searchGroupBean=(SearchGroupBean) items.get(position);
				holder.nameText.setText(searchGroupBean.getSearText());
			}
		} else if (type == 1) {
			MultiTypeHolder holder;
			if (convertView == null) {
				holder = new MultiTypeHolder();
				convertView = inflater.inflate(R.layout.goods_list_item, null);
				holder.picView = (ImageView) convertView.findViewById(R.id.goods_item_img);
				holder.titleText = (TextView) convertView.findViewById(R.id.goods_item_title);
				holder.subtitleText = (TextView) convertView.findViewById(R.id.goods_item_subtitle);
				holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.goods_item_container);
				convertView.setTag(holder);
			} else {
				holder = (MultiTypeHolder) convertView.getTag();
			}
			

			GCGoods gcGoods = (GCGoods) items.get(position);
			// Only http or https addresses are handed to the loader; for any other value, no load
			// starts for this row.
			if (gcGoods.getPicUrl().contains("http://") || gcGoods.getPicUrl().contains("https://")) {
				imageLoader.configDefaultLoadingImage(R.drawable.default_loading);
				imageLoader.display(holder.picView, gcGoods.getPicUrl());
			}
			// The price is shown after the currency sign ￥.
			holder.titleText.setText("￥" + gcGoods.getCurrPrice());
			holder.subtitleText.setText(gcGoods.getGoodName());

			// A new listener on each bind ties a recycled row to the goods it shows now.
			holder.containerLayout.setOnClickListener(new GoodsClickListener2(this, gcGoods));

		} else if (type == 2) {

			MultiTypeHolder holder;
			if (convertView == null) {
				holder = new MultiTypeHolder();
				convertView = inflater.inflate(R.layout.concern_list_item, null);
				holder.avatarView = (CircleImageView) convertView.findViewById(R.id.concern_item_img);
				holder.titleText = (TextView) convertView.findViewById(R.id.coll_item_title);
				holder.subtitleText = (TextView) convertView.findViewById(R.id.coll_item_subtitle);
				holder.infoLayout = (RelativeLayout) convertView.findViewById(R.id.concern_item_info);
				convertView.setTag(holder);
			} else {
				holder = (MultiTypeHolder) convertView.getTag();
			}

			ConcerSet items2 = (ConcerSet) items.get(position);

			if (items2.getPicPath().contains("http://") || items2.getPicPath().contains("https://")) {
				imageLoader.display(holder.avatarView, items2.getPicPath());
			}
			holder.titleText.setText(items2.getConName());

			// A missing count shows as 0 with the 张 unit, instead of the "null张" that string
			// concatenation would produce.
			if (items2.getConCount() == null) {
				holder.subtitleText.setText("0张");
			} else {
				holder.subtitleText.setText(items2.getConCount() + "张");
			}

			holder.infoLayout.setOnClickListener(new ConcernClickListener(this, items2));

		} else {
			convertView = null;
		}
		return convertView;
	}
}
