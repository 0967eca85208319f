/*
 * Shows a list of GCStyle entries as tappable tags, each text prefixed with "#". setStyles swaps
 * in a new list and refreshes the view. getView uses only the second text view of a two-text row,
 * and attaches a StyleClickListener built from the adapter and that row's style.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.GCStyle;

import java.util.ArrayList;
import java.util.List;

public class StyleAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List<GCStyle> styles = new ArrayList<GCStyle>();
	Context context;

	public StyleAdapter(Context context) {
		this.context=context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Null or empty input keeps the current list, so it cannot clear the tags; the view is
	 * notified in both cases, and a non-empty list is kept by reference.
	 */
	public void setStyles(List<GCStyle> styles) {
		if(styles!=null&&styles.size()>0){
			this.styles=styles;
		}
			notifyDataSetChanged();
	
	}

	@Override
	public int getCount() {
		return styles.size();
	}

	@Override
	public Object getItem(int position) {
		return styles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextPairViewHolder holder;
		if (convertView == null) {
			holder = new TextPairViewHolder();
			convertView = inflater.inflate(R.layout.default_list_item2, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.default_item_pair_first);
			holder.countView = (TextView) convertView.findViewById(R.id.default_item_pair_second);
			
			convertView.setTag(holder);
		} else {
			holder = (TextPairViewHolder) convertView.getTag();
		}
		GCStyle style = styles.get(position);
		// The first text view is hidden on every bind because only the second text view of this
		// two-text layout is used.
		holder.nameView.setVisibility(View.GONE);
		holder.countView.setVisibility(View.VISIBLE);
		// For example, a style named Street is shown as #Street.
		holder.countView.setText("#"+style.getStyleName());
		holder.countView.setOnClickListener(new StyleClickListener(this, style));
		return convertView;
	}
}
