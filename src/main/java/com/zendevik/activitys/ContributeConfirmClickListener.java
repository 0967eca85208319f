/*
 * Dialog option that asks the contribution screen to open the camera, then dismisses the dialog;
 * openCamera runs before the dismiss.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class ContributeConfirmClickListener implements View.OnClickListener {
	final UserContribute contribute;
	private final Dialog dialog;

	ContributeConfirmClickListener(UserContribute contribute, Dialog dialog) {
		this.contribute = contribute;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		contribute.openCamera();
		dialog.dismiss();
      }

}
