/*
 * Caches the image, name and concern views of a filterable row for GenericListAdapter.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class GenericViewHolder {

	ImageView image;

	TextView name;

	TextView concern;

}
