package com.zendevik.activitys;

import android.view.View;

class CommentReplyClickListener implements View.OnClickListener {
    final CommentItemClickListener parent;
    private final String nickName;

    CommentReplyClickListener(CommentItemClickListener parent, String nickName) {
        this.parent = parent;
        this.nickName = nickName;
    }

    @Override
    public void onClick(View v) {
        parent.list.commentInput.setHint("回复:" + nickName);
        parent.list.parentId = 1;
    }
}
