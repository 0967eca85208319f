/*
 * Holds the single title view of an address row for reuse through the view tag.
 */
package com.zendevik.adapters;

import android.widget.TextView;

class CollAddressViewHolder {

	TextView title;

}
