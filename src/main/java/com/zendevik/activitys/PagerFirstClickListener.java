/*
 * Click listener that NewsPagerAdapter attaches to each page's save button, keeping that adapter
 * as owner.
 */
package com.zendevik.activitys;

import android.view.View;

class PagerFirstClickListener implements View.OnClickListener {

	final NewsPagerAdapter owner;
	PagerFirstClickListener(NewsPagerAdapter owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View arg0) {
		
	}

}
