/*
 * Routes taps in the PublishedActivity grid: the trailing add tile opens AddPhotoPopup over the
 * grid, and any image opens PhotoActivity with its position as the "ID" extra.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.bitmap.ImageSelection;

	class PublishedItemClickListener implements AdapterView.OnItemClickListener {

		PublishedItemClickListener(PublishedActivity subActivity) {
			activity = subActivity;
		}

		final PublishedActivity activity;

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The add tile is the cell at bitmapCache.size(), for example position 3 when three
			// images are cached, matching the adapter's extra cell; the popup shows itself, so it
			// is not kept.
			if (position == ImageSelection.bitmapCache.size()) {
				new AddPhotoPopup(activity, activity, activity.gridView);
			} else {
				Intent intent = new Intent(activity, PhotoActivity.class);
				intent.putExtra("ID", position);
				activity.startActivity(intent);
			}
		}
}
