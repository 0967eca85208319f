/*
 * Handles the popup's photo button by opening TestPicActivity from the owning PublishedActivity
 * and then dismissing the popup, so the popup is gone when the user comes back.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;

	class PopupPickPictureListener implements View.OnClickListener {

		PopupPickPictureListener(AddPhotoPopup popup) {
			this.popup = popup;
		}

		final AddPhotoPopup popup;

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(popup.activity, TestPicActivity.class);
			popup.activity.startActivity(intent);
			popup.dismiss();
		}
	}
