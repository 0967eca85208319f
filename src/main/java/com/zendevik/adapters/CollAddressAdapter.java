/*
 * Lists collected addresses as text rows, showing at most the first five titles. setAddresses
 * replaces the backing list. getView writes each title and attaches a CollAddressClickListener for
 * that address, which opens the place screen. Rows reuse a CollAddressViewHolder stored in the
 * view tag.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.GCCollAdress;

import java.util.ArrayList;
import java.util.List;

public class CollAddressAdapter extends BaseAdapter {

	private List<GCCollAdress> addresses = new ArrayList<GCCollAdress>();
	private LayoutInflater inflater;
	/**
	 * Package-visible so CollAddressClickListener can start activities with it.
	 */
	Context context;
	
	public CollAddressAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * A null or empty list leaves the old addresses in place, yet the redraw still runs.
	 */
	public void setAddresses(List<GCCollAdress> address) {
		if (address != null && address.size() > 0) {
			this.addresses = address;
		}
		notifyDataSetChanged();
	}

	/**
	 * Caps at five: 2 addresses give 2 rows, 7 give 5.
	 */
	@Override
	public int getCount() {
		/** 最多显示 5 个条目 */
		return (addresses.size() <= 5) ? (addresses.size() > 0 ? addresses.size() : 0 ) : 5;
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
		CollAddressViewHolder holder;
		if (convertView == null) {
			holder = new CollAddressViewHolder();
			convertView = inflater.inflate(R.layout.new_timeitem, null);
			holder.title = (TextView) convertView.findViewById(R.id.newtime);
			convertView.setTag(holder);
		} else {
			holder = (CollAddressViewHolder) convertView.getTag();
		}

		GCCollAdress collAddress = addresses.get(position);
		holder.title.setText( collAddress.getTitle() );
		holder.title.setOnClickListener( new CollAddressClickListener(this, collAddress));
		return convertView;
	}

}
