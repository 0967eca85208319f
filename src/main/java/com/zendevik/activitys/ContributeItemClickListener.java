/*
 * Handles taps in the contribution image grid. A position inside the cached image paths opens
 * PhotoActivity for that picture. The position just past the last path opens the photo dialog.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.bitmap.ImageSelection;

class ContributeItemClickListener implements AdapterView.OnItemClickListener {
	final UserContribute contribute;

	ContributeItemClickListener(UserContribute contribute) {
		this.contribute = contribute;
	}

	@Override
      public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// With three cached paths, positions 0 to 2 pass their index as ID, and position 3 shows
		// the dialog.
		if (arg2 == ImageSelection.pathCache.size()) {
			contribute.showPhotoDialog();
		} else {
			Intent intent = new Intent(contribute, PhotoActivity.class);
			intent.putExtra("ID", arg2);
			contribute.startActivity(intent);
		}
      }

}
