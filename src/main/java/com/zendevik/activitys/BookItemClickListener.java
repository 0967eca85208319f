/*
 * Opens the CommuInforNewsPagers screen for any tapped row of a CommuInforBooks list, whichever
 * row was tapped.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.R;

class BookItemClickListener implements AdapterView.OnItemClickListener {

	final CommuInforBooks owner;
	BookItemClickListener(CommuInforBooks owner){
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner,CommuInforNewsPagers.class);
		owner.startActivity(intent);
		// Must follow startActivity directly to replace that launch's default animation.
		owner.overridePendingTransition(R.anim.photos_in,
				R.anim.photos_out);
	}

}
