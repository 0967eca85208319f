/*
 * Handles both pull gestures of the CommuInforNewsContent list by ending the refresh at once; only
 * a pull-down changes the owner's state.
 */
package com.zendevik.activitys;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class ContentRefreshListener implements PullRefreshListener<ListView> {

	final CommuInforNewsContent owner;
	ContentRefreshListener(CommuInforNewsContent owner){
		this.owner=owner;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Pull-down resets the owner's paging to the first page and sets its loading flag before
		// both pull directions are re-enabled.
		owner.page=1;
		owner.loading=true;
		owner.listView.setMode(PullToRefreshBase.Mode.BOTH);
		owner.listView.onRefreshComplete();
		
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		owner.listView.onRefreshComplete();
		
	}

}
