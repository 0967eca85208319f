/*
 * On click, calls setPrivacy with null for the first setting and false for the second, then
 * dismisses the dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class PrivacyTuanRefuseListener implements View.OnClickListener {

	final UserPrivacy privacy;

	PrivacyTuanRefuseListener(UserPrivacy userPrivacy, Dialog mPrivacyDialog) {
		privacy = userPrivacy;
		dialog = mPrivacyDialog;
	}

	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		privacy.setPrivacy(null, false);
		dialog.dismiss();
	}
}
