package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the child views of one gift row, so a recycled row skips findViewById.
 */
class GiftViewHolder {
	LinearLayout layout;
	ImageView picture;
	TextView points;

	TextView titleView;

	TextView exchangeName;

}
