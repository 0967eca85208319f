/*
 * Deletes the photo on the current page of PhotoActivity; deleting the only remaining photo
 * discards the whole selection and closes the viewer.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.bitmap.ImageSelection;
import com.zendevik.photo.PhotoConfig;

	class PhotoDeleteClickListener implements View.OnClickListener {

		PhotoDeleteClickListener(PhotoActivity subActivity) {
			activity = subActivity;
		}

		final PhotoActivity activity;

		public void onClick(View v) {
			// With one page left, the shared caches and count are reset and the save directory is
			// removed, so the pager is never left empty.
			if (activity.pageViews.size() == 1) {
				ImageSelection.bitmapCache.clear();
				ImageSelection.pathCache.clear();
				ImageSelection.bitmapCount = 0;
				PhotoConfig.deleteDir();
				activity.finish();
			} else {
				// The title is taken before the path is removed: "/sd/a/img_3.jpg" gives "img_3",
				// which is recorded in descriptions so the save listener can delete its saved
				// JPEG.
				String title = ((String) activity.paths.get(activity.pageIndex)).substring(((String) activity.paths.get(activity.pageIndex)).lastIndexOf("/")+1,  ((String) activity.paths.get(activity.pageIndex)).lastIndexOf("."));
				activity.bitmaps.remove(activity.pageIndex);
				activity.paths.remove(activity.pageIndex);
				activity.descriptions.add(title);
				activity.currentIndex--;
				// Clearing the pager and swapping in the shortened list, while the adapter returns
				// POSITION_NONE, makes every page rebuild from the new list.
				activity.viewPager.removeAllViews();
				activity.pageViews.remove(activity.pageIndex);
				activity.photoAdapter.setViews(activity.pageViews);
				activity.photoAdapter.notifyDataSetChanged();
			}
		}
	}
