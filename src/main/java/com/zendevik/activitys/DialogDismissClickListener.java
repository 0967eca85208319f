/*
 * Dismisses the dialog it was built with on click and does nothing else to the contribution
 * screen.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final UserContribute contribute;
	private final Dialog dialog;

	DialogDismissClickListener(UserContribute contribute, Dialog dialog) {
		this.contribute = contribute;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		dialog.dismiss();
      }

}
