/*
 * Loads album pictures for the photo pickers: the thumbnail if there is one, else the picture
 * itself scaled down, off the main thread, kept in memory by path, and handed to the callback
 * on the main thread with the source path as its first parameter.
 */
package com.zendevik.datas;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapCache {

	public interface ImageCallback {
		void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
	}

	private static final int SIZE = 256;
	private static final ExecutorService loader = Executors.newFixedThreadPool(2);
	private final HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void displayBmp(final ImageView imageView, final String thumbPath,
			final String sourcePath, final ImageCallback callback) {
		final String key = thumbPath != null ? thumbPath : sourcePath;
		if (key == null) {
			return;
		}
		SoftReference<Bitmap> ref;
		synchronized (cache) {
			ref = cache.get(key);
		}
		if (ref != null && ref.get() != null) {
			callback.imageLoad(imageView, ref.get(), sourcePath);
			return;
		}
		imageView.setImageBitmap(null);
		loader.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = thumbPath != null ? BitmapFactory.decodeFile(thumbPath) : decodeScaled(sourcePath);
				if (bitmap == null) {
					return;
				}
				synchronized (cache) {
					cache.put(key, new SoftReference<Bitmap>(bitmap));
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoad(imageView, bitmap, sourcePath);
					}
				});
			}
		});
	}

	private static Bitmap decodeScaled(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int scale = 1;
		while (options.outWidth / (scale * 2) >= SIZE && options.outHeight / (scale * 2) >= SIZE) {
			scale *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}
}
