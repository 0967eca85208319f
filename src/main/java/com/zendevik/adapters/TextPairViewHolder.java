/*
 * Holds a name view and a count view for a row with two text fields.
 */
package com.zendevik.adapters;

import android.widget.TextView;

class TextPairViewHolder {
	TextView nameView;
	TextView countView;
}
