/*
 * Dialog option that starts TestPicActivity from the contribution screen, then dismisses the
 * dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ContributeCameraClickListener implements View.OnClickListener {
	final UserContribute contribute;
	private final Dialog dialog;

	ContributeCameraClickListener(UserContribute contribute, Dialog dialog) {
		this.contribute = contribute;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		// The contribution activity is the Context, so the new screen opens on top of it.
		Intent intent = new Intent(contribute, TestPicActivity.class);
		contribute.startActivity(intent);
		dialog.dismiss();
      }

}
