/*
 * Caches a bucket row's thumbnail, check mark, name and count views, along with the adapter that
 * made it.
 */
package com.zendevik.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class ImageBucketViewHolder {

		ImageView thumbnail;
		ImageView check;
		TextView bucketName;
		TextView count;
		
		final ImageBucketAdapter adapter;

		ImageBucketViewHolder(ImageBucketAdapter adapter){
			this.adapter = adapter;
		}

	

		
	}
