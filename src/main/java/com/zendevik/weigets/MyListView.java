package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;

/** A ListView that takes the height of all its rows, to sit inside a scrolling view. */
public class MyListView extends SquareListView {

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
