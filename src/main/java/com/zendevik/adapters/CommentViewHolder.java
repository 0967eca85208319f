/*
 * Holds one comment_item row's views, found once by CommentListAdapter.getView and stored in the
 * row's tag so recycled rows reuse them.
 */
package com.zendevik.adapters;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendevik.weigets.CircleImageView;

class CommentViewHolder {
	CircleImageView avatar;   // 头像
	TextView nickName;        // 名称
	TextView time;            //发表时间
	TextView content;         // 中间的内容
	ImageView badge;          // 小图片
	LinearLayout replyLayout;  //带回复人的行不展示
	LinearLayout contentLayout;// 评论的布局   无评论展示一行空白
	TextView replyName;      // 回复的人名字
	FrameLayout emptyLayout; //空的行
}
