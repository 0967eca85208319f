/*
 * Keeps the selected district in step with the district wheel of an AddnewAddress screen.
 */
package com.zendevik.activitys;

import com.zendevik.spinnerwheel.AbstractWheel;
import com.zendevik.spinnerwheel.WheelChangedListener;

class AddressWheelListener implements WheelChangedListener {


	AddressWheelListener(AddnewAddress subActivity) {
		activity = subActivity;
	}
	final AddnewAddress activity;
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		// newValue indexes the district array of the currently selected city, so selectedCity must
		// be a key of districtMap and newValue must lie within that array.
		activity.selectedDistrict = activity.districtMap.get(activity.selectedCity)[newValue];
		
	
	}
}
