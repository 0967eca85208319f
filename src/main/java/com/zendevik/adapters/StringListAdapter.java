/*
 * Lists a fixed array of labels and marks one of them through the view's selected state. The
 * selected index starts at 0 and is changed by setSelectedIndex, and getView compares it with each
 * position.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendevik.R;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	private String[] labels;
	private int selectedIndex = 0;

	public StringListAdapter(Context context, String[] labels) {

		this.context = context;
		this.labels = labels;
	}

	/**
	 * Does not notify the view, so callers call notifyDataSetChanged to redraw the highlight.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {

		return labels.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringListHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goldrecord_item, null);
			holder = new StringListHolder();

			holder.label = (TextView) convertView.findViewById(R.id.item_gr);
			convertView.setTag(holder);
		} else {
			holder = (StringListHolder) convertView.getTag();
		}
		holder.label.setText(labels[position]);
		// Set on every bind, so a recycled row drops a selection it had at an old position; an
		// index outside the labels selects nothing.
		holder.label.setSelected(position == selectedIndex);

		return convertView;
	}

}
