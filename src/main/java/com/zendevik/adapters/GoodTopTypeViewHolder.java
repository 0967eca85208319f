/*
 * Caches the name text and clickable container of one top-level category row.
 */
package com.zendevik.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

class GoodTopTypeViewHolder {
	TextView nameView;
	LinearLayout container;
}
