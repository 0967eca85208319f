/*
 * Receives the new selected-picture count after each toggle made below the cap.
 */
package com.zendevik.adapters;

public interface SelectCountListener {
	public void onCountChanged(int count);
}
