/*
 * Feeds a list view with saved places, one listitem_address row each. setAddresses swaps in the
 * caller's list and refreshes the view. getView binds a new or recycled row through an
 * AddressViewHolder kept as the view's tag, loads the place picture, and gives the row container
 * an AddressClickListener that opens the place screen.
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
import com.zendevik.datas.GCCollAdress;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns 0 until the first setAddresses call.
	 */
	private List<GCCollAdress> addresses = new ArrayList<GCCollAdress>();

	private LayoutInflater inflater;

	Context context;

	private BitmapUtils imageLoader;

	public AddressAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = new BitmapUtils(context, AppConfig.imageDir);
	}

	/**
	 * A null or empty list leaves the current rows in place, but the view is still refreshed.
	 * Otherwise the adapter keeps the caller's list object itself. With isFirst true, the
	 * previously held list is emptied first, and a caller still holding that earlier list sees it
	 * emptied too.
	 */
	public void setAddresses(List<GCCollAdress> addresses, boolean isFirst) {
		if (addresses != null && addresses.size() > 0) {
			if (isFirst)
				this.addresses.clear();
			this.addresses = addresses;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;

		if (convertView == null) {
			holder = new AddressViewHolder();
			convertView = inflater.inflate(R.layout.listitem_address, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.address_icon);

			holder.titleView = (TextView) convertView.findViewById(R.id.address_name);
			holder.badgeView = (TextView) convertView.findViewById(R.id.address_badge_view);

			holder.container = (RelativeLayout) convertView.findViewById(R.id.address_item_container);

			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		GCCollAdress address = addresses.get(position);
		// Only paths containing an http or https scheme go to the image loader; any other path
		// starts no load for this row.
		if (address.getPicPath().contains("http://") || address.getPicPath().contains("https://")) {
			imageLoader.display(holder.avatar, address.getPicPath());
		}

		String title = address.getTitle();
		// A missing or empty title leaves the text view as it was.
		if (address.getTitle() != null && !"".equals(title)) {
			holder.titleView.setText(title);
		}
		holder.badgeView.setVisibility(View.INVISIBLE);

		holder.container.setOnClickListener(new AddressClickListener(this, address));

		return convertView;
	}
}
