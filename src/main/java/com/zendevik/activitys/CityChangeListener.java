/*
 * Wheel change listener that makes AddnewAddress rebuild its district wheel on every change,
 * ignoring the old and new index.
 */
package com.zendevik.activitys;

import com.zendevik.spinnerwheel.AbstractWheel;
import com.zendevik.spinnerwheel.OnWheelChangedListener;

class CityChangeListener implements OnWheelChangedListener {

	final AddnewAddress address;

	CityChangeListener(AddnewAddress address) {
		super();
		this.address = address;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		address.updateDistrictWheel();
	}

}
