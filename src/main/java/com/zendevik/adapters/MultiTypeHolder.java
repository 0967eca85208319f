/*
 * Shared holder for all three MultiTypeAdapter layouts; each layout fills only its own fields and
 * leaves the rest null.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendevik.weigets.CircleImageView;

class MultiTypeHolder {

	TextView titleText;
	ImageView picView;
	TextView subtitleText;
	LinearLayout containerLayout;

	CircleImageView avatarView;
	TextView nameText;
	RelativeLayout infoLayout;
}
