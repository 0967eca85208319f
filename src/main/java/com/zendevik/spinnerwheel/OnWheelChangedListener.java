/*
 * Declares nothing beyond WheelChangedListener, so addChangingListener accepts its
 * implementations.
 */
package com.zendevik.spinnerwheel;

public interface OnWheelChangedListener extends WheelChangedListener {
}
