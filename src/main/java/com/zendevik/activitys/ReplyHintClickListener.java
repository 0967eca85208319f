package com.zendevik.activitys;

import android.view.View;

class ReplyHintClickListener implements View.OnClickListener {
	final CommentItemClickListener2 itemClick;
	private final String nickName;

	ReplyHintClickListener(CommentItemClickListener2 itemClick, final String nickName) {
		this.itemClick = itemClick;
		this.nickName = nickName;
	}

	@Override
      public void onClick(View v) {
		itemClick.fragment.commentInput.setHint("回复:" + nickName);
		itemClick.fragment.parentId = 1;
      }

}
