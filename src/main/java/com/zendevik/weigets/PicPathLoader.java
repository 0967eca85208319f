package com.zendevik.weigets;

/**
 * Runs off the UI thread once the banner paths are set, and hands the frame back to its handler,
 * which builds the pages on the UI thread.
 */
class PicPathLoader implements Runnable {

	final BanViewFrame frame;

	PicPathLoader(BanViewFrame frame) {
		this.frame = frame;
	}

	@Override
	public void run() {
		frame.handler.sendEmptyMessage(1);
	}
}
