/*
 * Lists exchangeable gifts from a caller-owned list, one listitem_gift row each. getView reuses
 * rows through a GiftViewHolder tag and fills in the points cost, exchange name and picture. It
 * then sets a GiftClickListener on the row layout that opens that gift's detail screen.
 */
package com.zendevik.adapters;

import android.content.Context;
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
import com.zendevik.datas.GiftListDatas;

import java.util.ArrayList;

public class GiftAdapter extends BaseAdapter {
	Context context;
	/**
	 * This is the caller's list itself, not a copy, so later changes to it show after
	 * notifyDataSetChanged.
	 */
	private ArrayList<GiftListDatas> gifts;
	private BitmapUtils imageLoader;

	public GiftAdapter(Context context, ArrayList<GiftListDatas> gifts) {
		this.context = context;
		this.gifts = gifts;
		imageLoader = new BitmapUtils(context, AppConfig.imageDir);
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		GiftViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_gift, null);
			holder = new GiftViewHolder();
			holder.layout = (LinearLayout) convertView.findViewById(R.id.exchenge_lay);
			holder.points = (TextView) convertView.findViewById(R.id.exchenge_goalCent);
			holder.picture = (ImageView) convertView.findViewById(R.id.exchenge_picPath);
			holder.titleView = (TextView) convertView.findViewById(R.id.exchenge_type);
			holder.exchangeName = (TextView) convertView.findViewById(R.id.exchenge_exchName);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		if (gifts.size() > 0) {
			final GiftListDatas gift = gifts.get(position);
			// The points value is cast to int and joined with an empty string to form the text.
			holder.points.setText((int) gift.getChaoBean() + "");
			holder.exchangeName.setText(gift.getExchName());
			imageLoader.display(holder.picture, gift.getPicPath());
			// A new listener bound to this gift replaces the one left from the row's earlier use.
			holder.layout.setOnClickListener(new GiftClickListener(this, gift));
		}
		return convertView;
	}
}
