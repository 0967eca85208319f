package com.zendevik.adapters;

import android.widget.ImageView;

/**
 * Keeps the icon and overlay image views of one grid cell for reuse.
 */
class IconGridViewHolder {
	ImageView icon;

	ImageView overlay;
}
