/*
 * Handles the popup's camera button by asking the owning PublishedActivity to capture an image and
 * then dismissing the popup.
 */
package com.zendevik.activitys;

import android.view.View;

	class PopupFirstClickListener implements View.OnClickListener {

		PopupFirstClickListener(AddPhotoPopup popup) {
			this.popup = popup;
		}

		final AddPhotoPopup popup;

		@Override
		public void onClick(View v) {
			popup.activity.captureImage();
			popup.dismiss();
		}
	}
