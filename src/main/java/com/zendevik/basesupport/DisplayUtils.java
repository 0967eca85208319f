/*
 * Converts dips to whole pixels by screen density, rounding half up: 10 dip at density 1.5 gives
 * 15.
 */
package com.zendevik.basesupport;

import android.content.Context;

public class DisplayUtils {

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
