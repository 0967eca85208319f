/*
 * Shows the goods of a set as rows with a picture, current price, struck-through original price
 * and name, with no row cap. The constructor makes a goods/ folder under the app image directory
 * and builds a BitmapUtils that caches there. updateGoods appends to or replaces the list. Each
 * row's click area gets a TaokeItemClickListener, which opens the item's detail page through the
 * trade SDK.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.zendevik.R;
import com.zendevik.basesupport.AppConfig;
import com.zendevik.datas.GCGoods;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

public class GCGoodsAdapter extends BaseAdapter {

	/**
	 * Owned by the adapter: updateGoods copies elements in rather than keeping the caller's list.
	 */
	private List<GCGoods> goods = new ArrayList<GCGoods>();
	private BitmapUtils bitmapUtils;
	private LayoutInflater inflater;
	Context context;

	@SuppressWarnings("static-access")
	public GCGoodsAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		String defaultSavePath = AppConfig.imageDir + "goods/";
		FileUtility.isFolderExistsMuti(defaultSavePath);
		bitmapUtils = com.zendevik.mathods.BitmapUtilsFactory
				.createBitmapUtils(context, defaultSavePath);
	}

	/**
	 * With clear true, the list is emptied and then refilled; with false, it appends, so 10 items
	 * plus 5 gives 15 rows. A null or empty argument changes nothing, even with clear true, but a
	 * redraw still runs.
	 */
	public void updateGoods(List<GCGoods> goods, boolean clear) {
		if (goods != null && goods.size() > 0) {
			if (clear)
				this.goods.clear();
			this.goods.addAll(goods);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GCGoodsViewHolder holder;
		if (convertView == null) {
			holder = new GCGoodsViewHolder();
			convertView = inflater.inflate(R.layout.new_taocan_item, null);
			holder.picture = (ImageView) convertView.findViewById(R.id.tao_can_img);
			holder.price = (TextView) convertView.findViewById(R.id.tao_can_price);
			holder.origPrice = (TextView) convertView.findViewById(R.id.tao_can_orig_price);
			holder.name = (TextView) convertView.findViewById(R.id.tao_name);
			holder.clickArea = convertView.findViewById(R.id.gc_goods_item);

			convertView.setTag(holder);
		} else {
			holder = (GCGoodsViewHolder) convertView.getTag();
		}

		GCGoods good = goods.get(position);
		// A null element leaves the recycled row's old picture and text in place. The listener
		// below receives the null and does nothing on click.
		if (good != null) {
			bitmapUtils.configDefaultLoadingImage(R.drawable.no_img);
			bitmapUtils.display(holder.picture, good.getPicUrl());
			// Prices are prefixed with the currency sign U+FFE5.
			holder.price.setText("\uFFE5" + good.getCurrPrice());
			holder.origPrice.setText("\uFFE5" + good.getOrigPrice());
			holder.name.setText(good.getGoodName());
			// setFlags replaces all paint flags with strike-through plus anti-alias on every bind.
			holder.origPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		}

		holder.clickArea.setOnClickListener(new TaokeItemClickListener(this, good));
		return convertView;
	}
}
