/*
 * On click, dismisses the given dialog without calling setPrivacy, so both settings stay as they
 * were.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class PrivacyTuanDismissListener implements View.OnClickListener {

	final UserPrivacy privacy;

	PrivacyTuanDismissListener(UserPrivacy userPrivacy, Dialog mPrivacyDialog) {
		privacy = userPrivacy;
		dialog = mPrivacyDialog;
	}

	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
