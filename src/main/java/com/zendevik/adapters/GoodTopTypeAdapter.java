/*
 * Lists top-level goods categories and tracks one selected position, which starts at -1 so no row
 * is highlighted. A tap goes through GoodTopTypeClickListener: it reports the position and
 * category id to the registered OnTopTypeSelectedListener, stores the position here and refreshes.
 * getView then paints the selected row with the gre colour and every other row with index_cate. A
 * listener must be set with setOnTopTypeSelectedListener before the first tap.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.GCGoodTopType;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品父级ListView展示列表的adapter
 */
public class GoodTopTypeAdapter extends BaseAdapter {
	// 商品的父级栏目名
	private List<GCGoodTopType> topTypes = new ArrayList<GCGoodTopType>();
	private LayoutInflater inflater;

	private Context context;
	/**
	 * Package-visible so the click listener can write it; -1 matches no position.
	 */
	int selectedPosition;

	OnTopTypeSelectedListener listener;

	public GoodTopTypeAdapter(Context context) {
		this.selectedPosition = -1;
		this.context = context;
		inflater = LayoutInflater.from(context);
		topTypes.clear();
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}

	/**
	 * 设置类别选中监听
	 * 
	 * @param listener
	 *            类别选中监听
	 */
	public void setOnTopTypeSelectedListener(OnTopTypeSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置商品父项栏目集合
	 * 
	 * @param goodTopTypeList
	 */
	public void updateTopTypes(List<GCGoodTopType> goodTopTypeList) {
		if (goodTopTypeList.size() > 0) {
			// The caller's list is kept by reference. An empty list leaves the previous categories
			// in place, and a null list throws on size().
			topTypes = goodTopTypeList;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return topTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return topTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodTopTypeViewHolder holder = null;
		if (convertView == null) {
			holder = new GoodTopTypeViewHolder();
			convertView = inflater.inflate(R.layout.gc_goods_top_type_item,
					null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.gc_goods_top_type_item_tv);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.gc_goods_top_type_item_ll);
			convertView.setTag(holder);
		} else {
			holder = (GoodTopTypeViewHolder) convertView.getTag();
		}

		GCGoodTopType goodTopType = topTypes.get(position);
		holder.nameView.setText(goodTopType.getGoodName());

		// A fresh listener on each bind carries this row's position and category.
		holder.container.setOnClickListener(new GoodTopTypeClickListener(this,
				position, goodTopType));

		// 如果选择的位置与当前position相等，则背景色变换
		if (selectedPosition == position) {
			holder.container.setBackgroundColor(context.getResources()
					.getColor(R.color.gre));
		} else {
			holder.container.setBackgroundColor(context.getResources()
					.getColor(R.color.index_cate));
		}
		return convertView;
	}

}
