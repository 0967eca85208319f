/*
 * Caches the icon, title and subtitle views of a menu cell for MenuGridAdapter.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {

	ImageView icon;

	TextView title;

	TextView subtitle;

}
