/*
 * Leaves the guide screen for MainMenu when the enter button on a guide page is tapped.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;

	class GuiderEnterClickListener implements View.OnClickListener {

		GuiderEnterClickListener(
				GuiderPagerAdapter guiderPagerAdapter) {
			adapter = guiderPagerAdapter;
		}

		final GuiderPagerAdapter adapter;

		public void onClick(View v) {
			adapter.guiders.startActivity(new Intent(adapter.guiders, MainMenu.class));
			// Finishing the guide activity removes it, so pressing Back from MainMenu does not
			// return to the guide.
			adapter.guiders.finish();
		}
	}
