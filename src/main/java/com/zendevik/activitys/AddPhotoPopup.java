/*
 * Shows a full-screen bottom sheet for adding a photo to a PublishedActivity, with buttons for
 * camera capture, picking from a gallery screen, or cancel. The constructor inflates and animates
 * the content, displays the popup at once, and then wires each button to a listener that holds
 * this popup. Those listeners reach the owning screen through the activity field and dismiss the
 * popup afterwards.
 */
package com.zendevik.activitys;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zendevik.R;

public class AddPhotoPopup extends PopupWindow {
	/**
	 * Read by the button listeners to call captureImage or start activities from the owning
	 * screen.
	 */
	final PublishedActivity activity;

	@SuppressWarnings("deprecation")
	public AddPhotoPopup(PublishedActivity publishedActivity, Context context, View parent) {
		activity = publishedActivity;
		View view = View.inflate(context, R.layout.item_popupwindows, null);
		view.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.fade_ins));
		LinearLayout popup = ((LinearLayout) view
				.findViewById(R.id.ll_popup));
		popup.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.push_bottom_in_2));
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		// A non-null background, together with focus and outside touch, is what lets a tap outside
		// the content dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		update();

		Button first = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button pick = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		first.setOnClickListener(new PopupFirstClickListener(this));
		pick.setOnClickListener(new PopupPickPictureListener(this));
		// The cancel button gets a DismissDialogListener that holds this popup.
		cancel.setOnClickListener(new DismissDialogListener(this));
	}
}
