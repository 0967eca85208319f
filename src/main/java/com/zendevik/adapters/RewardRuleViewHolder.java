package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps the grade-mode and activity-mode child views of one reward-rule row for reuse.
 */
class RewardRuleViewHolder {
	LinearLayout rankLayout;

	LinearLayout commentLayout;

	ImageView icon;

	TextView rank;

	TextView range;

	TextView title;

	TextView description;

	TextView reward;
}
