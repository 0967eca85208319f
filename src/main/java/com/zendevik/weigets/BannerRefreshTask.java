package com.zendevik.weigets;

import android.os.AsyncTask;

/**
 * Turns the banner on: lets a page show for a while, then moves to the next page and starts again.
 * The wait is a delayed post on the frame, so the wait holds none of the app's background tasks.
 */
class BannerRefreshTask extends AsyncTask<String, Void, Void> {

	static final long PAGE_MILLIS = 3000;

	final BanViewFrame frame;

	BannerRefreshTask(BanViewFrame frame) {
		this.frame = frame;
	}

	@Override
	protected Void doInBackground(String... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		frame.postDelayed(new Runnable() {
			@Override
			public void run() {
				frame.showNext();
				frame.refreshBanners();
			}
		}, PAGE_MILLIS);
	}
}
