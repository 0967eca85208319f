package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Groups the avatar and the title, subtitle, count and time views of one list row.
 */
class ItemViewHolder {
	ImageView avatar;

	TextView titleView;

	TextView subtitleView;

	TextView countView;

	TextView timeView;

}
