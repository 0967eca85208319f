package com.zendevik.activitys;

import android.widget.ImageView;

// View holder for one grid cell
	public class PublishedImageHolder {
		public ImageView imageView;
		final PublishedImageAdapter adapter;

		public PublishedImageHolder(PublishedImageAdapter publishedimageadapter) {
			adapter = publishedimageadapter;
		}
	}
