/*
 * Redraws a ThumbnailAdapter when message 1 arrives. ImageLoadTask sends that message from its
 * worker thread, and this handler runs it on the looper of the thread that created it.
 */
package com.zendevik.adapters;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	
	final ThumbnailAdapter adapter;
	
	RefreshHandler(ThumbnailAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 1:
			adapter.notifyDataSetChanged();
			break;
		}
		super.handleMessage(msg);
	}
	
}
