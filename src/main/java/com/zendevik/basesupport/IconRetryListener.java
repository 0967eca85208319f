/*
 * Click listener that forwards any click to the held activity's onRetryClick, whichever view was
 * clicked.
 */
package com.zendevik.basesupport;

import android.view.View;

class IconRetryListener implements View.OnClickListener {
	final BaseActivity activity;

	IconRetryListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.onRetryClick();
	}
}
