package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.UserCommentsList;
import com.zendevik.datas.CollectCommSet;

/**
 * Opens UserCommentsList for one collected post and passes the post's id as the "goods_id" extra;
 * CollectAdapter sets one on each row's comment button.
 */
class CommentsClickListener implements View.OnClickListener {
	final CollectAdapter adapter;
	private final CollectCommSet collect;

	CommentsClickListener(CollectAdapter adapter, CollectCommSet collect) {
		this.adapter = adapter;
		this.collect = collect;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UserCommentsList.class);

		intent.putExtra("goods_id", collect.getId());
		adapter.context.startActivity(intent);
	}

}
