/*
 * Click listener that closes the held activity through finishWithAnimation, whichever view was
 * clicked.
 */
package com.zendevik.basesupport;

import android.view.View;

class ExitButtonStringListener implements View.OnClickListener {
	final BaseActivity activity;

	ExitButtonStringListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finishWithAnimation();
	}
}
