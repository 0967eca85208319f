/*
 * Click listener whose onClick does nothing, bound to a CommentItemClickListener host.
 */
package com.zendevik.activitys;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final CommentItemClickListener host;

	EmptyClickListener(CommentItemClickListener host) {
		this.host = host;
	}

	@Override
      public void onClick(View v) {
      }

}
