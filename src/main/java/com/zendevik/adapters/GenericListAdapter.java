/*
 * Shows one of three record types in the same filterable-row layout, choosing how to read each
 * item by the itemType given at construction. Type 0 reads StarTypelistData, 1 reads GCFilmTv, and
 * 2 reads PopularSet. Each fills the image, name and concern line from its record. The caller must
 * pass items matching itemType, because getView casts each element to the chosen class.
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
import com.zendevik.datas.GCFilmTv;
import com.zendevik.datas.PopularSet;
import com.zendevik.datas.StarTypelistData;

import java.util.List;

public class GenericListAdapter<T> extends BaseAdapter {
	private Context context;
	private List<T> items;
	/**
	 * Fixed for the adapter's life; any value other than 0, 1 or 2 binds no data.
	 */
	private int itemType = 0;
	private BitmapUtils bitmapUtils;

	public GenericListAdapter(Context context, List<T> items, int itemType) {
		this.context = context;
		this.bitmapUtils = new BitmapUtils(context , AppConfig.imageDir);
		this.items = items;
		this.itemType = itemType;
	}

	@Override
	public int getCount() {
		// No placeholder row here: an empty list gives zero rows.
		return this.items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			view = inflater.inflate(R.layout.list_filterable_item, null);
			GenericViewHolder viewHolder = new GenericViewHolder();
			viewHolder.image = (ImageView) view.findViewById(R.id.filterable_image);
			viewHolder.name = (TextView) view.findViewById(R.id.filterable_item_name);
			viewHolder.concern = (TextView) view.findViewById(R.id.filterable_item_count);
			view.setTag(viewHolder);
		}
		GenericViewHolder viewHolder = (GenericViewHolder) view.getTag();
		// These are separate ifs rather than else-ifs, but at most one can match since itemType
		// holds one value.
		if (this.items.size() > 0) {
			if (itemType == 0) {
				StarTypelistData starTypelistData = (StarTypelistData) items.get(i);
				bitmapUtils.display(viewHolder.image, starTypelistData.getPicPath());
				viewHolder.name.setText(starTypelistData.getStarName());
				// The concern line is a fixed label plus the record's concern value, in the same
				// format for all three types.
				viewHolder.concern.setText("关注度:" + starTypelistData.getConcern());
			}
			if (itemType == 1) {
				GCFilmTv filmTv = (GCFilmTv) items.get(i);
				bitmapUtils.display(viewHolder.image, filmTv.getPicPath());
				viewHolder.name.setText(filmTv.getTvName());
				viewHolder.concern.setText("关注度:" + filmTv.getConcern());
			}
			if (itemType == 2) {
				PopularSet popularSet = (PopularSet) items.get(i);
				bitmapUtils.display(viewHolder.image, popularSet.getPicPath());
				viewHolder.name.setText(popularSet.getCommName());
				viewHolder.concern.setText("关注度:" + popularSet.getConcern());
			}
		}
		return view;
	}

}
