/*
 * Handles a tap on a collected item's like button. When the adapter's userId is 0 it opens
 * UserLogin. Otherwise it sends a RequestLikeCollact for that user and item, and hands the row's
 * position, icon and count view to a CollectLikeRequestListener that updates them when the reply
 * comes back.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.activitys.UserLogin;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.RequestLikeCollact;

class CollectLikeClickListener implements View.OnClickListener {

	final CollectAdapter2 adapter;
	private final CollectCommSet set;
	private final int position;
	private final ImageView likeIcon;
	private final TextView likeCountView;

	CollectLikeClickListener(CollectAdapter2 adapter, CollectCommSet set,
			int position, ImageView likeIcon, TextView likeCountView) {
		this.adapter = adapter;
		this.set = set;
		this.position = position;
		this.likeIcon = likeIcon;
		this.likeCountView = likeCountView;
	}

	@Override
	public void onClick(View v) {
		if (adapter.userId == 0) {
			Intent intent = new Intent(adapter.context, UserLogin.class);
			adapter.context.startActivity(intent);
		} else {
			RequestLikeCollact request = new RequestLikeCollact(adapter.context,
					adapter.userId, set.getId());
			// The request listener keeps this instance as outer, which is how it reaches
			// adapter.context and the adapter's like lists.
			request.sendRequst(new CollectLikeRequestListener(this, position,
					likeIcon, likeCountView));
		}
	}

}
