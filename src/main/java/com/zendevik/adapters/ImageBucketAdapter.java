/*
 * Lists image buckets, each row showing the bucket name, its image count and a thumbnail of its
 * first image. Thumbnails load through a BitmapCache owned by the adapter. The row's ImageView is
 * tagged with the first image's path, and BucketImageCallback sets the bitmap only while that tag
 * still matches, so a recycled row does not show another bucket's picture.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.datas.BitmapCache;
import com.zendevik.datas.ImageBucket;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {
	final String className = this.getClass().getSimpleName();
	Activity activity;
	/**
	 * Held by reference; getCount treats null as zero rows.
	 */
	List<ImageBucket> buckets;
	BitmapCache bitmapCache;
	BitmapCache.ImageCallback imageCallback = new  BucketImageCallback(this);
	
	public ImageBucketAdapter(Activity activity, List<ImageBucket> buckets) {
		this.activity = activity;
		this.buckets = buckets;
		bitmapCache = new BitmapCache();
	}
	
	@Override
	public int getCount() {
		return  (buckets != null) ? buckets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null, so callers must read the bucket list by position themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageBucketViewHolder holder;
		if(convertView == null) {
			holder = new ImageBucketViewHolder(this);
			convertView = View.inflate(activity, R.layout.albumitem, null);
			holder.thumbnail = (ImageView) convertView.findViewById(R.id.cover_iv);
			holder.check = (ImageView) convertView.findViewById(R.id.choosed_iv);
			holder.bucketName = (TextView) convertView.findViewById(R.id.albumname);
			holder.count = (TextView) convertView.findViewById(R.id.length);
			convertView.setTag(holder);
		} else {
			holder = (ImageBucketViewHolder) convertView.getTag();
		}
		
		ImageBucket bucket = buckets.get(position);
		holder.count.setText(bucket.count + "");
		holder.bucketName.setText(bucket.bucketName);
		// The check mark is hidden on every row of this list.
		holder.check.setVisibility(View.GONE);
		if(bucket.imageList != null && bucket.imageList.size() > 0) {
			String url = bucket.imageList.get(0).thumbnailPath;
			String originUrl = bucket.imageList.get(0).imagePath;
			// The tag is set to the original path before the load starts, because the callback
			// compares the view tag with the url it receives.
			holder.thumbnail.setTag(originUrl);
			bitmapCache.displayBmp(holder.thumbnail, url, originUrl, imageCallback);
		} else {
			// An empty bucket clears the image, so a recycled row does not keep an old thumbnail.
			holder.thumbnail.setImageBitmap(null);
		}
		
		return convertView;
	}
	
}
