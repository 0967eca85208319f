/*
 * First option of the profile dialog: asks UserInformation to open the camera, then dismisses the
 * dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class UserInfoFirstOptionClickListener implements View.OnClickListener {
	final UserInformation information;
	private final Dialog dialog;

	UserInfoFirstOptionClickListener(UserInformation information, Dialog dialog) {
		this.information = information;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		information.openCamera();
		dialog.dismiss();
      }

}
