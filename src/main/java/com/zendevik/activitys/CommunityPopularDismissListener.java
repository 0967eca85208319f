/*
 * Click listener that closes the dialog it was built with, keeping a reference to its
 * CommunityPopularList.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

/**
 * popwindow消失的onclick事件
 * 
 * 
 */
class CommunityPopularDismissListener implements View.OnClickListener {

	final CommunityPopularList popularList;

	CommunityPopularDismissListener(CommunityPopularList p, Dialog d) {
		popularList = p;
		this.d = d;
	}

	private final Dialog d;

	@Override
	public void onClick(View paramView) {
		d.dismiss();
	}
}
