package com.zendevik.spinnerwheel;

import android.content.Context;

/** The items of a wheel from an array; each item shows as its text. */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	CharSequence getItemText(int index) {
		T item = items[index];
		return item == null ? "" : item.toString();
	}
}
