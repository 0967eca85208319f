/*
 * Confirms a nickname edit. The trimmed input is stored on UserInformation, shown in the nickname
 * view, and saved with saveProfileField(1); then the dialog closes. Blank input, including input
 * of only spaces, shows a toast and leaves the dialog open.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import com.zendevik.R;

class NicknameConfirmClickListener implements View.OnClickListener {
	final UserInformation information;
	private final EditText input;
	private final Dialog dialog;

	NicknameConfirmClickListener(UserInformation information, EditText input, Dialog dialog) {
		this.information = information;
		this.input = input;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		information.nickName = input.getText().toString().trim();
		if (information.nickName == null || "".equals(information.nickName)) {
			Toast.makeText(information, R.string.profile_nickname_empty_hint,
					Toast.LENGTH_SHORT).show();
		} else {
			information.nicknameView.setText(information.nickName);
			information.saveProfileField(1);
			dialog.dismiss();
		}
      }

}
