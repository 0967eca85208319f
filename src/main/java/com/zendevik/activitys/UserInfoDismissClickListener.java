/*
 * Closes the profile dialog it was built with and changes nothing else on the profile screen.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class UserInfoDismissClickListener implements View.OnClickListener {
	final UserInformation information;
	private final Dialog dialog;

	UserInfoDismissClickListener(UserInformation information, Dialog dialog) {
		this.information = information;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		dialog.dismiss();
      }

}
