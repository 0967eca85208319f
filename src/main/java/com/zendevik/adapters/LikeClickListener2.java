package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.activitys.UserLogin;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.RequestLikeCollact;

/**
 * Handles a tap on a post's like icon. With no signed-in user (id 0) it opens UserLogin; otherwise
 * it sends a RequestLikeCollact for this user and post. The response goes to a
 * LikeResponseListener2, which gets this row's position and the icon and count views captured at
 * bind time so it can update them.
 */
class LikeClickListener2 implements View.OnClickListener {
	final CollectAdapter adapter;
	private final CollectCommSet collect;
	private final int position;
	private final ImageView likeIcon;
	private final TextView likeCountView;

	LikeClickListener2(CollectAdapter adapter, CollectCommSet collect, int position, ImageView likeIcon,
			TextView likeCountView) {
		this.adapter = adapter;
		this.collect = collect;
		this.position = position;
		this.likeIcon = likeIcon;
		this.likeCountView = likeCountView;
	}

	@Override
	public void onClick(View v) {
		/**
		 * 添加点赞
		 */

		if (adapter.userId == 0) {
			Intent intent = new Intent(adapter.context, UserLogin.class);
			adapter.context.startActivity(intent);
		} else {
			RequestLikeCollact data = new RequestLikeCollact(adapter.context, adapter.userId, collect.getId());
			data.sendRequst(new LikeResponseListener2(this, position, likeIcon, likeCountView));
		}

	}

}
