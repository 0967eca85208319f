/*
 * Item click handler for StarEnjoys' campaign list that opens the clicked campaign's URL with an
 * ACTION_VIEW intent.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class CompaignItemClickListener implements AdapterView.OnItemClickListener {

	final StarEnjoys starEnjoys;

	CompaignItemClickListener(StarEnjoys enjoys) {
		super();
		this.starEnjoys = enjoys;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		if (starEnjoys.compaigns != null) {
			// The click position indexes compaigns directly, so the list rows must stay in the
			// same order as that list.
			Uri uri = Uri.parse(starEnjoys.compaigns.get(position).getUrl());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			starEnjoys.startActivity(intent);
		}

	}

}
