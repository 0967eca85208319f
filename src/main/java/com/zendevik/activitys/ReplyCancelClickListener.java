/*
 * Listener set on the reply popup's hint view; its onClick does nothing.
 */
package com.zendevik.activitys;

import android.view.View;

class ReplyCancelClickListener implements View.OnClickListener {
	final CommentItemClickListener2 itemClick;

	ReplyCancelClickListener(CommentItemClickListener2 itemClick) {
		this.itemClick = itemClick;
	}

	@Override
      public void onClick(View v) {
	}
}
