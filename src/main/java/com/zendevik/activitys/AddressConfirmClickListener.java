/*
 * Confirms an area choice from a dialog: joins the stored province, city and district, shows the
 * text in the area field, also keeps it in zipCode, then closes the dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

class AddressConfirmClickListener implements View.OnClickListener {
	final AddnewAddress address;
	private final Dialog dialog;

	AddressConfirmClickListener(AddnewAddress address, Dialog dialog) {
		this.address = address;
		this.dialog = dialog;
	}

	@Override
      public void onClick(View v) {
		StringBuffer sb = new StringBuffer();
		// Parts are joined with single spaces, so A, B and C give "A B C"; a null part appears as
		// the text null.
		sb.append(address.selectedProvince + " ").append(
				address.selectedCity + " ").append(address.selectedDistrict);
		address.areaText.setText(sb.toString());
		address.zipCode = sb.toString();
		dialog.dismiss();
      }

}
