/*
 * Commits the viewer's edits: the shared ImageSelection state takes over the activity's bitmap
 * list, path list and count. The saved JPEG of each photo deleted in this session is then removed
 * before the viewer closes.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.bitmap.ImageSelection;
import com.zendevik.photo.PhotoConfig;

	class PhotoSaveClickListener implements View.OnClickListener {

		PhotoSaveClickListener(PhotoActivity subActivity) {
			activity = subActivity;
		}

		final PhotoActivity activity;

		public void onClick(View v) {
			// The lists are assigned by reference, so the activity's own lists become the shared
			// caches.
			ImageSelection.bitmapCache = activity.bitmaps;
			ImageSelection.pathCache = activity.paths;
			ImageSelection.bitmapCount = activity.currentIndex;
			for (int i = 0; i < activity.descriptions.size(); i++) {
				PhotoConfig.deleteFile(activity.descriptions.get(i)+ ".JPEG");
			}
			activity.finish();
		}
}
