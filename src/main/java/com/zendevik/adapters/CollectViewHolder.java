/*
 * Caches the child views of one collection card, so CollectCommsAdapter looks them up once per
 * inflated view and reuses them on recycling.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevik.weigets.stagger.ScaleImageView;

class CollectViewHolder {

	LinearLayout container;
	TextView dateDay;
	TextView dateMonth;

	ScaleImageView image;
	TextView title;

	TextView likeCount;

	TextView commCount;

	ImageView likeIcon;

	LinearLayout bottomBar;

	LinearLayout likeBar;

	LinearLayout commentBar;

}
