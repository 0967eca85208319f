package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevik.weigets.HorizontalListView;

/**
 * Keeps the child views of one collected-post row, together with the StyleAdapter made for that
 * row's style list, so a recycled row reuses both.
 */
class CollectViewHolder2 {
	ImageView picture;

	TextView likeText;

	TextView locationView;

	TextView titleView;

	TextView commentCountView;
	ImageView likeIcon;
	ImageView moreIcon;

	LinearLayout commentLayout;

	HorizontalListView styleList; // 风格标签列表

	StyleAdapter styleAdapter;

}
