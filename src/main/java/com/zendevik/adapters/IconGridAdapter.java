package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zendevik.R;
import com.zendevik.labels.GradeIcons;

/**
 * Shows a fixed grid of grade icons from GradeIcons. Each cell draws an icon and an overlay image,
 * taken from the same position in two parallel arrays.
 */
public class IconGridAdapter extends BaseAdapter {

	private Context context;

	public IconGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// The cell count follows primaryIcons, so secondaryIcons must be at least as long, or
		// binding the last cells fails.
		return GradeIcons.primaryIcons.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object backs a cell; only its position identifies it.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconGridViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, null);
			holder = new IconGridViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.overlay = (ImageView) convertView.findViewById(R.id.overlay);
			convertView.setTag(holder);
		} else {
			holder = (IconGridViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource(GradeIcons.primaryIcons[position]);
		holder.overlay.setImageResource(GradeIcons.secondaryIcons[position]);
		return convertView;
	}
}
