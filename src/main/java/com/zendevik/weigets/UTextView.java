/*
 * A TextView with the two usual constructors and no behaviour of its own added.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UTextView extends TextView {

	public UTextView(Context context) {
		super(context);
	}

	public UTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
