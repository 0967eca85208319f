/*
 * Click handler that closes the AddPhotoPopup it was built with, whichever view was clicked.
 */
package com.zendevik.activitys;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {

	final AddPhotoPopup dialog;

	DismissDialogListener(AddPhotoPopup dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
