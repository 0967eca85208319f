package com.zendevik.weigets;

import android.os.Handler;
import android.os.Message;

/**
 * BanViewFrame's handler: 1 builds the banner pages once the paths are known, 0 turns the pager to
 * the page in arg1.
 */
class BannerHandler extends Handler {

	final BanViewFrame frame;

	BannerHandler(BanViewFrame frame) {
		this.frame = frame;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			frame.showBanners(frame.context);
			frame.refreshBanners();
			break;
		case 0:
			if (frame.pager != null) {
				frame.pager.setCurrentItem(msg.arg1);
			}
			break;
		}
	}
}
