/*
 * Caches the cover, background, title and click layout of one column row.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ColumnHolder {

	ImageView coverImage;
	ImageView bgImage;
	TextView titleText;
	LinearLayout clickLayout;
}
