/*
 * Starts the community news activity with a fade transition when a menu icon is tapped. The
 * adapter's context must be an Activity for the cast that sets the transition.
 */
package com.zendevik.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zendevik.R;
import com.zendevik.activitys.CommuInforNewsPagers;

class MenuItemClickListener implements View.OnClickListener {
	final MenuGridAdapter adapter;

	MenuItemClickListener(MenuGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Intent communityHomeIntent = new Intent(adapter.context, CommuInforNewsPagers.class);
		adapter.context.startActivity(communityHomeIntent);
		((Activity) adapter.context).overridePendingTransition(R.anim.enter_alpha, R.anim.exir_alpha);
	}

}
