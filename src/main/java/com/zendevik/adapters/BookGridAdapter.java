package com.zendevik.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zendevik.R;

/**
 * Grid of the community's books and videos. The screens give it no list, so like MenuGridAdapter
 * it shows a fixed number of cover cells, each opening the detail screen through the grid's
 * item listener.
 */
public class BookGridAdapter extends BaseAdapter {

	private Context context;

	public BookGridAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return 6;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cover = (ImageView) convertView;
		if (cover == null) {
			cover = new ImageView(context);
			cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cover.setImageResource(R.drawable.default_image);
		}
		return cover;
	}
}
