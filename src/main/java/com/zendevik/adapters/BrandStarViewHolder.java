/*
 * Caches the title and avatar views of one inflated row, so rebinding skips findViewById.
 */
package com.zendevik.adapters;

import android.widget.TextView;

import com.zendevik.weigets.CircleImageView;

class BrandStarViewHolder {
	TextView title;
	CircleImageView avatar;
}
