package com.zendevik.spinnerwheel;

/** Told when a wheel's current item changes. */
public interface WheelChangedListener {

	void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
