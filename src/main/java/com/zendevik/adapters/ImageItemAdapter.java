/*
 * Shows the images of one album in a grid and marks the selected ones. Each bind tags the image
 * view with the image path and starts a thumbnail load through the adapter's BitmapCache. It then
 * draws the check icon and overlay from the item's isSelected flag. ItemImageCallback fills the
 * view only if the tag still matches. Clicks go to an ImageSelectListener built with the position,
 * item and holder.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.BitmapCache;
import com.zendevik.datas.ImageItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 展示相册中的图片，选择图片，取消图片 */
public class ImageItemAdapter extends BaseAdapter {
	/**
	 * Used as the log tag by ItemImageCallback.
	 */
	final String className = this.getClass().getSimpleName();
	Activity activity;
	List<ImageItem> images;
	public Map<String, String> selectedMap = new HashMap<String, String>();
	BitmapCache bitmapCache;
	BitmapCache.ImageCallback imageCallback = new ItemImageCallback(this);
	Handler handler;
	SelectCountListener selectionListener = null;
	int count = 0;

	public ImageItemAdapter(Activity activity, List<ImageItem> images, Handler handler) {
		this.activity = activity;
		this.images = images;
		this.bitmapCache = new BitmapCache();
		this.handler = handler;
	}
	
	public void setSelectionListener(SelectCountListener listener) {
		this.selectionListener = listener;
	}

	@Override
	public int getCount() {
		return (images != null) ? images.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ImageViewHolder2 holder;
		if (convertView == null) {
			holder = new ImageViewHolder2(this);
			convertView = View.inflate(activity, R.layout.imageitem, null);
			holder.image = (ImageView) convertView.findViewById(R.id.cover_iv);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.choosed_iv);
			holder.overlay = (TextView) convertView.findViewById(R.id.appisnstalled);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder2) convertView.getTag();
		}

		final ImageItem itemImage = images.get(position);
		final String path = itemImage.imagePath;
		// Must be set before displayBmp, since the callback compares this tag with the loaded url.
		holder.image.setTag(path);
		bitmapCache.displayBmp(holder.image, itemImage.thumbnailPath,
				itemImage.imagePath, imageCallback);

		// Both branches set the icon and overlay, so a recycled cell never keeps another image's
		// selection look.
		if (itemImage.isSelected) {
			holder.checkIcon.setImageResource(R.drawable.publish_pic_selected);
			holder.overlay.setBackgroundResource(R.drawable.pickphoto_optional);
		} else {
			holder.checkIcon.setImageResource(-1);
			holder.overlay.setBackgroundColor(Color.TRANSPARENT);
		}
		
		// A new listener is attached on each bind, so it carries the current position and item.
		holder.image.setOnClickListener(new ImageSelectListener(this, position, itemImage, holder));

		return convertView;
	}
}
