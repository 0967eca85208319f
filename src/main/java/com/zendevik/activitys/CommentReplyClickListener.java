/*
 * Switches the comment input into reply mode for one comment: the hint names the author, parentId
 * is set to 1 and replyId takes the author's uid.
 */
package com.zendevik.activitys;

import android.view.View;

class CommentReplyClickListener implements View.OnClickListener {
    final CommentItemClickListener parent;
    private final String nickName;
    private final long uid;

    CommentReplyClickListener(CommentItemClickListener parent, String nickName, long uid) {
        this.parent = parent;
        this.nickName = nickName;
        this.uid = uid;
    }

    @Override
    public void onClick(View v) {
        parent.list.commentInput.setHint("回复:" + nickName);
        parent.list.parentId = 1;
        parent.list.replyId = uid;
    }
}
