/*
 * On click, calls setPrivacy with false for the first setting and null for the second, then
 * dismisses the dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class PrivacyRefuseClickListener implements View.OnClickListener {

	final UserPrivacy privacy;

	PrivacyRefuseClickListener(UserPrivacy userPrivacy, Dialog mPrivacyDialog) {
		privacy = userPrivacy;
		dialog = mPrivacyDialog;
	}

	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		privacy.setPrivacy(false, null);
		dialog.dismiss();
	}
}
