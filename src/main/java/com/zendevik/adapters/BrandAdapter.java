/*
 * Backs a single-column Android list of brands. Callers feed data through updateBrands, which
 * either replaces or extends the internal list and then asks the list view to redraw. getView
 * inflates or recycles a row, fills it from the brand at that position, and attaches a
 * BrandClickListener that holds the adapter and that brand. The listener reads the adapter's
 * package-visible context, so the adapter must be built with a Context that can start activities.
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
import com.zendevik.datas.GCBrandType;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌的单列展示
 */
public class BrandAdapter extends BaseAdapter {
	// 存储这些品牌
	private List<GCBrandType> brands = new ArrayList<GCBrandType>();
	/**
	 * Package-visible so BrandClickListener can start activities through it.
	 */
	Context context;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;

	public BrandAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		// One BitmapUtils per adapter, caching under AppConfig.imageDir, is shared by every row's
		// icon.
		bitmapUtils = new BitmapUtils(context, AppConfig.imageDir);
	}

	/**
	 * flag为true表示清空原有数据，追加数据
	 * 
	 * @param brandList
	 * @param flag
	 */
	public void updateBrands(List<GCBrandType> brandList, boolean flag) {
		// A null or empty list changes nothing, even when flag is true, so the old rows stay; the
		// refresh below still runs.
		if (brandList != null && brandList.size() > 0) {
			if (flag) {
				brands.clear();
			}
			brands.addAll(brandList);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift when updateBrands adds or replaces entries.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandViewHolder holder = null;
		// A recycled view already carries its holder as its tag, so findViewById runs only once
		// per inflated row.
		if (convertView == null) {
			holder = new BrandViewHolder();
			convertView = inflater.inflate(R.layout.star_item, null);
			holder.picView = (CircleImageView) convertView
					.findViewById(R.id.brand_item_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.brand_item_name);
			holder.countView = (TextView) convertView
					.findViewById(R.id.brand_item_people_number);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.ll_brand_item);
			convertView.setTag(holder);
		} else {
			holder = (BrandViewHolder) convertView.getTag();
		}

		GCBrandType brand = brands.get(position);
		// 判断头像是否是网络图片
		if (brand.getBrandPath().contains("http://")
				|| brand.getBrandPath().contains("https://")) {
			bitmapUtils.display(holder.picView, brand.getBrandPath());
		}
		holder.nameView.setText(brand.getBrandName());
		// A null count is shown as "0张"; otherwise the count is placed before the same suffix,
		// e.g. 12 gives "12张".
		if (brand.getCount() == null) {
			holder.countView.setText(0 + "张");
		} else {
			holder.countView.setText(brand.getCount() + "张");
		}

		// A fresh listener is attached on each bind, so a tap refers to the brand now shown at
		// this position and not the one the recycled row showed first.
		holder.container.setOnClickListener(new BrandClickListener(this, brand));

		return convertView;
	}

}
