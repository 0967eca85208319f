/*
 * Finishes the activity behind a clicked view by unwrapping ContextWrapper layers until one is an
 * Activity; when none is found, the click does nothing.
 */
package com.zendevik.widget.jordan.system;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** Back buttons: closes the screen that holds the clicked view. */
public class backClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
