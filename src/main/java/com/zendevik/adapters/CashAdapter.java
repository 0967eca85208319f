package com.zendevik.adapters;

import android.content.Context;

/**
 * Rows of the balance screen (UserCash). The screen loads no cash records, so the list stays
 * empty and only its header shows; the rest is BookGridAdapter's.
 */
public class CashAdapter extends BookGridAdapter {

	public CashAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return 0;
	}
}
