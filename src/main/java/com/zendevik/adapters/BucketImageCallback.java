/*
 * Puts a bitmap loaded by BitmapCache into a bucket thumbnail, but only when the view's tag equals
 * the url in params[0]. A recycled view tagged with another image keeps its content.
 */
package com.zendevik.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zendevik.datas.BitmapCache;

class BucketImageCallback implements BitmapCache.ImageCallback {
		
		final ImageBucketAdapter adapter;
	
		
	    BucketImageCallback (ImageBucketAdapter adapter){
			this.adapter =adapter;
		}

		@Override
		public void imageLoad(ImageView imageView, Bitmap bitmap,
				Object... params) {
			if(imageView != null && bitmap != null){
				String url = (String)params[0];
				// only set the bitmap if the view still shows the same image
				if(url != null && url.equals((String)imageView.getTag())){
					((ImageView)imageView).setImageBitmap(bitmap);	
				}
			}
		}
		
	}
