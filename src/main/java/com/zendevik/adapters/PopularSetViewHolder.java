/*
 * Plain holder for one image view and one name text view.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class PopularSetViewHolder {
	ImageView image;

	TextView name;
}
