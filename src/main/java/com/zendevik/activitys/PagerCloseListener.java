/*
 * Close-button handler for the image pager: finishes the owning CommuInforNewsPagers activity with
 * the photos_expand exit animation and no enter animation.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.R;

class PagerCloseListener implements View.OnClickListener {

	final NewsPagerAdapter owner;
	PagerCloseListener(NewsPagerAdapter owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View arg0) {
		owner.owner.finish();
		owner.owner.overridePendingTransition(0, R.anim.photos_expand);
	}

}
