/*
 * Wraps a GridView of two fixed columns for pull to refresh; its readiness tests and adapter
 * pass-throughs come from PullToRefreshAdapterViewBase.
 */
package com.zendevik.pulltoreflush;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView grid = new GridView(context);
		grid.setNumColumns(2);
		return grid;
	}
}
