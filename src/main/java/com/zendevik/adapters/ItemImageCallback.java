/*
 * Puts a loaded bitmap into an image cell only when the view's tag equals params[0], the loaded
 * url. Otherwise it logs under the adapter's class name: a mismatch after the view was rebound, or
 * a null view or bitmap.
 */
package com.zendevik.adapters;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zendevik.datas.BitmapCache;

class ItemImageCallback implements BitmapCache.ImageCallback {
	
	final ImageItemAdapter adapter;

	ItemImageCallback(ImageItemAdapter adapter) {
		this.adapter = adapter;
	}
		
	@Override
	public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params) {
		if (imageView != null && bitmap != null) {
			String url = (String) params[0];
			if (url != null && url.equals((String) imageView.getTag())) {
				((ImageView) imageView).setImageBitmap(bitmap);
			} else {
				Log.e(adapter.className, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.className, "callback, bmp null");
		}
	}

}
