/*
 * Converts density-independent pixels to pixels by handing off to DisplayUtils.dipToPx.
 */
package com.zendevik.widget.jordan.system;

import android.content.Context;

import com.zendevik.basesupport.DisplayUtils;

public class display {

	public static int dip2px(Context context, float dpValue) {
		return DisplayUtils.dipToPx(context, dpValue);
	}
}
