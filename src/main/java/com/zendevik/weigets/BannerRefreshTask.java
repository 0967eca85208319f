package com.zendevik.weigets;

import android.os.AsyncTask;

/**
 * Turns the banner on: waits while a page shows, then moves to the next page and starts again.
 */
class BannerRefreshTask extends AsyncTask<String, Void, Void> {

	static final long PAGE_MILLIS = 3000;

	final BanViewFrame frame;

	BannerRefreshTask(BanViewFrame frame) {
		this.frame = frame;
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			Thread.sleep(PAGE_MILLIS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		frame.showNext();
		frame.refreshBanners();
	}
}
