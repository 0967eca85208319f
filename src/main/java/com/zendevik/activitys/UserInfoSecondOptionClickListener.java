/*
 * Second option of the profile dialog: asks UserInformation to open the album, then dismisses the
 * dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class UserInfoSecondOptionClickListener implements View.OnClickListener {
	final UserInformation information;
	private final Dialog dialog;

	UserInfoSecondOptionClickListener(UserInformation information, Dialog dialog) {
		this.information = information;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		information.openAlbum();
		dialog.dismiss();
      }

}
