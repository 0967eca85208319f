/*
 * Caches a goods row's picture, price, original price, name and clickable area views.
 */
package com.zendevik.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 套餐中的商品上的Holder
 */
class GCGoodsViewHolder {
	ImageView picture;
	TextView price;
	TextView origPrice;
	TextView name;
	View clickArea;
}
