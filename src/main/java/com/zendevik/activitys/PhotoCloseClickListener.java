/*
 * Closes the photo viewer without copying its edited lists back into ImageSelection, unlike the
 * save listener.
 */
package com.zendevik.activitys;

import android.view.View;

	class PhotoCloseClickListener implements View.OnClickListener {

		PhotoCloseClickListener(PhotoActivity subActivity) {
			activity = subActivity;
		}

		final PhotoActivity activity;

		public void onClick(View v) {

			activity.finish();
		}
	}
