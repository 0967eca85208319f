/*
 * Holds the single image view of a thumbnail cell, plus its adapter.
 */
package com.zendevik.adapters;

import android.widget.ImageView;

public class ImageViewHolder {
	
	final ThumbnailAdapter adapter;
	
	public ImageViewHolder(ThumbnailAdapter adapter) {
		this.adapter = adapter;
	}

	public ImageView image;
}
