/*
 * On click, closes the given privacy dialog without calling setPrivacy, so both settings stay as
 * they were.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class PrivacyDialogDismissListener implements View.OnClickListener {

	final UserPrivacy privacy;

	PrivacyDialogDismissListener(UserPrivacy userPrivacy,
			Dialog mPrivacyDialog) {
		privacy = userPrivacy;
		dialog = mPrivacyDialog;
	}

	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
