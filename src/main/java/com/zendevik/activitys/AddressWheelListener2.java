/*
 * Forwards every change of the watched wheel to AddnewAddress.updateCityWheel, ignoring the old
 * and new indexes, so the dependent city wheel follows the selection.
 */
package com.zendevik.activitys;

import com.zendevik.spinnerwheel.AbstractWheel;
import com.zendevik.spinnerwheel.WheelChangedListener;

class AddressWheelListener2 implements WheelChangedListener {
    final AddnewAddress address;

    AddressWheelListener2(AddnewAddress address) {
        this.address = address;
    }

    @Override
    public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        address.updateCityWheel();
    }
}
