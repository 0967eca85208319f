/*
 * Caches the picture, name and clickable container of one sub-category cell.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GoodsTypeViewHolder {
	ImageView picView;
	TextView nameView;
	LinearLayout container;

}
