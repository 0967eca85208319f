/*
 * Picks a BitmapFactory inSampleSize from decoded bounds, a side divisor and a pixel cap, where -1
 * turns either limit off. computeSampleSize gives a raw factor, which calculateInSampleSize then
 * rounds up.
 */
package com.zendevik.basesupport;

import android.graphics.BitmapFactory;

public class BitmapSizeUtils {
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqSize, int reqWithMaxPixels) {
		int sampleSize = computeSampleSize(options, reqSize, reqWithMaxPixels);
		// Factors up to 8 round up to a power of two, and larger ones to a multiple of 8. For
		// example, 3 becomes 4, 5 becomes 8, and 13 becomes 16.
		if (sampleSize <= 8) {
			int roundedSize = 1;
			while (roundedSize < sampleSize) {
				roundedSize <<= 1;
			}
			return roundedSize;
		} 

		return (sampleSize + 7) / 8 * 8;
	}

	private static int computeSampleSize(BitmapFactory.Options options,
			int reqSize, int reqWithMaxPixels) {
		int minSideLength;
		int maxNumOfPixels = reqWithMaxPixels;
		double w = options.outWidth;
		double h = options.outHeight;
		// The smallest factor that keeps w*h divided by the factor squared within the pixel cap.
		// For example, 4000x3000 with a cap of 1000000 gives ceil(sqrt(12)) = 4.
		int lowerBound = maxNumOfPixels == -1 ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));

		if (reqSize == -1) {
			minSideLength = 128;
		} else {
			minSideLength = (int) Math.min(Math.floor(w / reqSize),
					Math.floor(h / reqSize));
		}
		// The side-based factor wins only when a reqSize is set and it is at least lowerBound.
		// With both limits off, the result is 1.
		if (minSideLength >= lowerBound) {
			if (maxNumOfPixels == -1 && reqSize == -1) {
				return 1;
			} else if (reqSize != -1) {
				return minSideLength;
			}
		}

		return lowerBound;
	}
}
