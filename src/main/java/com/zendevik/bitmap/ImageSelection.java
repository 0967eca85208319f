/*
 * Decodes an image file into a bitmap whose width and height are each at most 1000 pixels. It
 * first reads only the image bounds, then decodes again with a power-of-two sample size.
 */
package com.zendevik.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageSelection {
	public static List<Bitmap> bitmapCache = new ArrayList<Bitmap>();
	public static List<String> pathCache = new ArrayList<String>();
	public static boolean cacheEnabled = true;

	public static int bitmapCount = 0;

	public ImageSelection() {

	}

	
	public static Bitmap loadScaledBitmap(String path) throws IOException {
		// First decode with inJustDecodeBounds=true to check dimensions
		BufferedInputStream in = new BufferedInputStream(new FileInputStream(
				new File(path)));
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();
		int size = 0;
		// Finds the smallest shift that brings both dimensions to 1000 or less. For example,
		// 4000x3000 needs a shift of 2 (1000x750), so inSampleSize becomes 4.
		while ((options.outWidth >> size) > 1000
				|| (options.outHeight >> size) > 1000) {
			size++;
		}
		in = new BufferedInputStream(new FileInputStream(new File(path)));
		options.inSampleSize = (int) Math.pow(2, size);
		options.inJustDecodeBounds = false;
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
	
	
}
