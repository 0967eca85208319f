package com.zendevik.adapters;

import android.view.View;

/**
 * A click handler whose onClick does nothing; CollectAdapter sets one on each row's more icon.
 */
class NoOpClickListener implements View.OnClickListener {

	final CollectAdapter adapter;

	NoOpClickListener(CollectAdapter collectAdapter) {
		adapter = collectAdapter;
	}

	public void onClick(View v) {
		// Does nothing
	}

}
