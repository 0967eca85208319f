/*
 * Caches a goods-set row's picture, price and icon views.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class GoodSetViewHolder {

	ImageView picture;
	TextView price;
	ImageView icon;
}
