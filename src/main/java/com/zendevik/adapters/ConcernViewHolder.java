/*
 * Holds one followed-entry row's views, including the empty-state frame that ConcernAdapter
 * toggles against the content container.
 */
package com.zendevik.adapters;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevik.weigets.CircleImageView;

class ConcernViewHolder {

	LinearLayout container;

	FrameLayout emptyContainer;

	CircleImageView avatar;

	TextView name;

	TextView count;

}
