/*
 * Holds the views of one CollectAdapter2 row plus that row's own StyleAdapter, so a recycled row
 * reuses its style list adapter; in picture mode the holder stays empty.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevik.weigets.HorizontalListView;

class CollectViewHolder3 {
	ImageView picView;
	TextView likeCountView;
	HorizontalListView styleList;
	TextView addressView;
	TextView titleView;
	TextView commentCountView;
	ImageView likeButton;
	ImageView moreButton;

	// 评论按钮
	LinearLayout commentContainer;

	StyleAdapter styleAdapter;
}
