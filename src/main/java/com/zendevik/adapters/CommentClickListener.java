/*
 * Opens the comment list for one collection card when its comment bar is tapped, passing the
 * card's id.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendevik.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.UserCommentsList;
import com.zendevik.activitys.UserCommentsListFragment;
import com.zendevik.datas.CollectCommSet;

class CommentClickListener implements View.OnClickListener {
	final CollectCommsAdapter adapter;
	private final CollectCommSet set;

	CommentClickListener(CollectCommsAdapter adapter, CollectCommSet set) {
		this.adapter = adapter;
		this.set = set;
	}

	@Override
	public void onClick(View v) {
		// Outside fragment mode, an activity is started with the id under goods_id and a fade
		// transition, which requires the context to be an Activity. In fragment mode the fragment
		// is built but is shown, in main menu slot 0, only when the adapter holds an app.
		if (!adapter.fragmentMode) {
			Intent commentIntent = new Intent(adapter.context, UserCommentsList.class);
			commentIntent.putExtra("goods_id", set.getId());
			adapter.context.startActivity(commentIntent);
			((Activity) adapter.context).overridePendingTransition(R.anim.enter_alpha, R.anim.exir_alpha);
		} else {
			UserCommentsListFragment fm = new UserCommentsListFragment(set.getId());
			if (adapter.app != null)
				GCApplication.getMainMenu().showFragment(fm, Integer.valueOf(0));
		}
	}

}
