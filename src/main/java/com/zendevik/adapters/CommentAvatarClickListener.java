/*
 * Click listener that CommentListAdapter sets on each bound comment's avatar, keeping that adapter
 * as owner.
 */
package com.zendevik.adapters;

import android.view.View;

class CommentAvatarClickListener implements View.OnClickListener {

	final CommentListAdapter owner;
	CommentAvatarClickListener(CommentListAdapter owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View arg0) {
		
	}

}
