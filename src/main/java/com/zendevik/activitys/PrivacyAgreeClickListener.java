/*
 * On click, calls setPrivacy with true for the first setting and null for the second, then
 * dismisses the dialog it was given.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class PrivacyAgreeClickListener implements View.OnClickListener {

	final UserPrivacy privacy;

	PrivacyAgreeClickListener(UserPrivacy userPrivacy, Dialog mPrivacyDialog) {
		privacy = userPrivacy;
		dialog = mPrivacyDialog;
	}

	private final Dialog dialog;

	@Override
	public void onClick(View v) {
		privacy.setPrivacy(true, null);
		dialog.dismiss();
	}
}
