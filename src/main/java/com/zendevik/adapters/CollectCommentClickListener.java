/*
 * Opens UserCommentsList for a collected item, passing the item's id as the "goods_id" extra. It
 * is bound to the row's comment container, and the adapter supplies the context.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.UserCommentsList;
import com.zendevik.datas.CollectCommSet;

class CollectCommentClickListener implements View.OnClickListener {

	final CollectAdapter2 adapter;
	private final CollectCommSet set;

	CollectCommentClickListener(CollectAdapter2 adapter, CollectCommSet set) {
		this.adapter = adapter;
		this.set = set;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UserCommentsList.class);
		intent.putExtra("goods_id", set.getId());
		adapter.context.startActivity(intent);
	}
}
