package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps the image, shadow overlay and check-mark views of one picker cell, plus the
 * ImageItemAdapter that owns it.
 */
class ImageViewHolder2 {

	ImageViewHolder2(ImageItemAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	ImageView image;// 图像
	TextView overlay;// 阴影层
	ImageView checkIcon;// 选中时显示的“对号”
	final ImageItemAdapter adapter;
}
