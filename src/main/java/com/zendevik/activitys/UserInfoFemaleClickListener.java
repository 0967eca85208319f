/*
 * Female choice in the gender dialog: stores gender 0 on UserInformation, shows the female label,
 * saves with saveProfileField(2), then dismisses the dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;
import com.zendevik.R;

class UserInfoFemaleClickListener implements View.OnClickListener {
	final UserInformation information;
	private final Dialog dialog;

	UserInfoFemaleClickListener(UserInformation information, Dialog dialog) {
		this.information = information;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		information.gender = 0;
		information.genderView.setText(R.string.profile_gender_female_string);
		information.saveProfileField(2);
		dialog.dismiss();
      }

}
