/*
 * Click listener for the more button of a CollectAdapter2 row; onClick does nothing and the
 * adapter reference is only stored.
 */
package com.zendevik.adapters;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {

	final CollectAdapter2 adapter;

	NoOpClickListener2(CollectAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {}
}
