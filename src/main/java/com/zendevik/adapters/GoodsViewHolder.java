/*
 * Caches a goods row's picture, source tag, prices, name and clickable container for GoodsAdapter.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GoodsViewHolder {

	ImageView picture;

	ImageView fromTypeIcon;

	TextView currentPrice;

	TextView name;

	TextView originalPrice;

	LinearLayout container;

}
