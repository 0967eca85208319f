/*
 * Handles a tap on a card's like bar. It sends a like request for the card, or opens the login
 * screen when no user id is known.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendevik.R;
import com.zendevik.activitys.UserLogin;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.RequestLikeCollact;

class LikeClickListener implements View.OnClickListener {
	final CollectCommsAdapter adapter;
	private final CollectCommSet set;
	private final int position;
	private final TextView likeCountView;
	private final ImageView likeIconView;

	LikeClickListener(CollectCommsAdapter adapter, CollectCommSet set, int i, TextView likeCountView, ImageView likeIconView) {
		this.adapter = adapter;
		this.set = set;
		this.position = i;
		this.likeCountView = likeCountView;
		this.likeIconView = likeIconView;
	}

	@Override
	public void onClick(View v) {
		// 0 means not logged in. The id is re-read from prefs first, so a login made after the
		// adapter was built is picked up and kept on the adapter for later taps.
		if (adapter.userId == 0) {
			adapter.userId = SharedPrefsUtil.getLong(adapter.context, "user", "uid");
		}
		if (adapter.userId == 0) {
			Intent loginIntent = new Intent(adapter.context,UserLogin.class);
			adapter.context.startActivity(loginIntent);
			((Activity) adapter.context).overridePendingTransition(R.anim.enter_alpha, R.anim.exir_alpha);
		} else {
			// The position and the two views go to LikeResponseListener, which swaps the returned
			// set into the adapter at that position.
			Long collectId =  set.getId();
			new RequestLikeCollact(adapter.context,adapter.userId,collectId)
					.sendRequst(new LikeResponseListener(this,position,likeCountView,likeIconView));
		}
	}

}
