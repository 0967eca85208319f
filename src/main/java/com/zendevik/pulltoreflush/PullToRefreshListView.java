/*
 * Wraps a ListView for pull to refresh.
 */
package com.zendevik.pulltoreflush;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context);
		// Added while the list is created, before setAdapter can reach it, and not selectable; as
		// position 0 it is the row isReadyForPullStart checks.
		list.addHeaderView(new View(context), null, false); // the pull header's row 0, which callers count
		return list;
	}
}
