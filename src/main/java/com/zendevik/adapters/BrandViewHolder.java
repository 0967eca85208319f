/*
 * Caches the four views of one brand row so BrandAdapter looks them up only once per inflated row.
 */
package com.zendevik.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendevik.weigets.CircleImageView;

class BrandViewHolder {
	CircleImageView picView;
	TextView nameView;
	TextView countView;
	RelativeLayout container;
}
