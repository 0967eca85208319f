/*
 * Supplies a fixed grid of six menu cells inflated from one layout; each cell's icon opens the
 * same community screen through MenuItemClickListener. No data is bound: getItem returns null, and
 * the cached title and subtitle views keep what the layout defines.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;

public class MenuGridAdapter extends BaseAdapter {
	Context context;

	public MenuGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// The cell count is fixed and does not depend on any data.
		return 6;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.app_menu_item_new, null);
			MenuViewHolder holder = new MenuViewHolder();
			holder.icon = (ImageView) view.findViewById(R.id.menu_icon);
			holder.title = (TextView) view.findViewById(R.id.menu_text);
			holder.subtitle = (TextView) view.findViewById(R.id.menu_subtext_one);
			view.setTag(holder);
		}
		MenuViewHolder holder = (MenuViewHolder) view.getTag();
		// Every cell gets an equivalent listener, since the target does not depend on the
		// position.
		holder.icon.setOnClickListener(new MenuItemClickListener(this));
		return view;
	}
}
