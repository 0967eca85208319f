/*
 * Fills a grid with goods sub-categories; each cell shows a name and a picture loaded through
 * BitmapUtils with a default placeholder. updateGoodsTypes swaps in the caller's list when it is
 * non-empty and then refreshes. Tapping a cell opens GoodsActivity through GoodsTypeClickListener,
 * which also reads the package-visible goodsTypes list to send the whole set with the intent.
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
import com.zendevik.datas.GCGoodsType;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品父级类别展示列表中的GridView的Adapter
 */
public class GoodsTypeAdapter extends BaseAdapter {
	// 商品子项填充集合
	List<GCGoodsType> goodsTypes = new ArrayList<GCGoodsType>();
	/**
	 * Package-visible so GoodsTypeClickListener can start activities through it.
	 */
	Context context;
	private LayoutInflater inflater;
	private BitmapUtils bitmapUtils;

	public GoodsTypeAdapter(Context context) {
		this.context = context;
		// second param is dir

		inflater = LayoutInflater.from(context);
		bitmapUtils = new BitmapUtils(context, AppConfig.imageDir);
		goodsTypes.clear();
	}

	/**
	 * 更新商品类别父项的集合
	 * 
	 * @param goodsTypeList
	 *            商品类别父项的集合
	 */
	public void updateGoodsTypes(List<GCGoodsType> goodsTypeList){
		if (goodsTypeList.size() > 0) {
			// The caller's list is kept by reference. An empty list leaves the previous entries in
			// place, and a null list throws on size().
			goodsTypes = goodsTypeList;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goodsTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsTypeViewHolder holder = null;
		if (convertView == null) {
			holder = new GoodsTypeViewHolder();
			convertView = inflater.inflate(R.layout.gc_goods_type_item, null);
			holder.picView = (ImageView) convertView
					.findViewById(R.id.gc_goods_item_pic);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.gc_goods_item_name);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.gc_goods_item_ll);
			convertView.setTag(holder);
		} else {
			holder = (GoodsTypeViewHolder) convertView.getTag();
		}

		GCGoodsType goodsType = goodsTypes.get(position);
		holder.nameView.setText(goodsType.getGoodName());
		// Disk caching and the placeholder are applied again on every bind, before display; the
		// placeholder shows while the picture loads.
		bitmapUtils.configDiskCacheEnabled(true);
		bitmapUtils.configDefaultLoadingImage(R.drawable.default_user_icon);
		bitmapUtils.display(holder.picView, goodsType.getPicPath());

		// A fresh listener on each bind ties the click to the entry now at this position.
		holder.container.setOnClickListener(new GoodsTypeClickListener(this,
				goodsType));
		return convertView;
	}

}
