/*
 * On click, calls setPrivacy with null for the first setting and true for the second, then
 * dismisses the dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class PrivacyTuanAgreeListener implements View.OnClickListener {

	final UserPrivacy privacy;

	PrivacyTuanAgreeListener(UserPrivacy userPrivacy, Dialog mPrivacyDialog) {
		privacy = userPrivacy;
		dialog = mPrivacyDialog;
	}

	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		privacy.setPrivacy(null, true);
		dialog.dismiss();
	}
}
