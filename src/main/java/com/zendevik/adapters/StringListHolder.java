/*
 * Caches the single label view of one string row.
 */
package com.zendevik.adapters;

import android.widget.TextView;

class StringListHolder {

	TextView label;
}
