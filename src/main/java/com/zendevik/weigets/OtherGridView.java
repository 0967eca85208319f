package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;

/** The grid of the channels not chosen: as tall as all its rows. */
public class OtherGridView extends SquareGridView {

	public OtherGridView(Context context) {
		super(context);
	}

	public OtherGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
