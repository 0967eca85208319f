/*
 * Click listener that NewsPagerAdapter attaches to each page's share button, keeping that adapter
 * as owner.
 */
package com.zendevik.activitys;

import android.view.View;

class PagerSecondClickListener implements View.OnClickListener {

	final NewsPagerAdapter owner;
	PagerSecondClickListener(NewsPagerAdapter owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View arg0) {
		
	}

}
