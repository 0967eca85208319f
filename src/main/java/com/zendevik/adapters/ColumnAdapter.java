/*
 * Feeds a list of GCColumn entries into a list view, each row holding a cover image sized from the
 * screen width, a title and a clickable layout. The list starts empty and is filled through
 * updateColumns, which replaces or appends and then notifies the view. Images load through the one
 * BitmapUtils built in the constructor on the "square/" subfolder of AppConfig.imageDir. Each
 * row's tap goes to a ColumnClickListener that carries this adapter and that row's column.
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
import com.zendevik.datas.GCColumn;
import com.zendevik.mathods.BitmapUtilsFactory;
import com.zendevik.mathods.ScreenUtils;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

public class ColumnAdapter extends BaseAdapter {

	private List<GCColumn> columns = new ArrayList<GCColumn>();
	private LayoutInflater inflater;
	private BitmapUtils imageLoader;

	Context context;

	public ColumnAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);

		// The folder check on this path runs before the loader is created with the same path.
		String path = AppConfig.imageDir + "square/";
		FileUtility.isFolderExistsMuti(path);
		imageLoader = BitmapUtilsFactory.createBitmapUtils(context, path);

	}

	/**
	 * A non-empty list is appended, after the current data is cleared when isToTop is true; an
	 * empty list leaves the data as it is, but the view is still notified.
	 */
	public void updateColumns(List<GCColumn> columns, boolean isToTop) {
		if (columns.size() > 0) {
			if (isToTop)
				this.columns.clear();
			this.columns.addAll(columns);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return columns.size();
	}

	@Override
	public Object getItem(int position) {

		return columns.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ColumnHolder holder;

		if (convertView == null) {
			holder = new ColumnHolder();
			convertView = inflater.inflate(R.layout.column_list_item, null);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.column_item_image);
			holder.titleText = (TextView) convertView.findViewById(R.id.column_item_title);
			holder.clickLayout = (LinearLayout) convertView.findViewById(R.id.column_item_ll);
			holder.bgImage = (ImageView) convertView.findViewById(R.id.column_item_bg);
			convertView.setTag(holder);
		} else {
			holder = (ColumnHolder) convertView.getTag();
		}

		GCColumn gcColumn = columns.get(position);

		if (gcColumn != null) {

			// 设置两侧宽度
			int screenWidth = ScreenUtils.getScreenWidth(context);
			// The width is 40 less than the screen width, and the height keeps a 75:26 ratio with
			// integer division; for example, 1080 gives 1040, and 1040 * 26 / 75 = 360.
			screenWidth = screenWidth - 40;
			int screenHeight = screenWidth * 26 / 75;
			ViewGroup.LayoutParams params = holder.coverImage.getLayoutParams();
			params.height = screenHeight;
			params.width = screenWidth;
			holder.coverImage.setLayoutParams(params);

			// The background image gets exactly the same size as the cover.
			ViewGroup.LayoutParams params2 = holder.bgImage.getLayoutParams();
			params2.height = screenHeight;
			params2.width = screenWidth;
			holder.bgImage.setLayoutParams(params2);

			// The placeholder is set before each display call, so the row shows default_loading
			// while the picture loads.
			imageLoader.configDefaultLoadingImage(R.drawable.default_loading);
			imageLoader.display(holder.coverImage, gcColumn.getPicPath());

			holder.titleText.setText(gcColumn.getTitle());

			// A new listener is set on each bind and replaces the one from the row's earlier item,
			// so a tap on a recycled row acts on the column shown now.
			holder.clickLayout.setOnClickListener(new ColumnClickListener(this, gcColumn));

		}

		return convertView;
	}

}
