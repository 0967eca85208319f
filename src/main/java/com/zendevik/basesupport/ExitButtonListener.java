/*
 * Click listener that closes the held activity through finishWithAnimation, whichever view was
 * clicked.
 */
package com.zendevik.basesupport;

import android.view.View;

class ExitButtonListener implements View.OnClickListener {
	final BaseActivity activity;

	ExitButtonListener(BaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.finishWithAnimation();
	}
}
