/*
 * Sets the fragment up to reply to one comment author. The input hint shows a prefix plus the
 * author's nickname, parentId becomes 1, and replyId becomes the author's user id.
 */
package com.zendevik.activitys;

import android.view.View;

class ReplyHintClickListener implements View.OnClickListener {
	final CommentItemClickListener2 itemClick;
	private final String nickName;
	private final long toUserId;

	ReplyHintClickListener(CommentItemClickListener2 itemClick, final String nickName, long toUserId) {
		this.itemClick = itemClick;
		this.nickName = nickName;
		this.toUserId = toUserId;
	}

	@Override
      public void onClick(View v) {
		itemClick.fragment.commentInput.setHint("回复:" + nickName);
		itemClick.fragment.parentId = 1;
		itemClick.fragment.replyId = toUserId;
      }

}
