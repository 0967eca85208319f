package com.zendevik.fragments;

import android.os.Handler;
import android.os.Message;

/**
 * MenuSquareFragment's handler: 1 shows the loaded columns, 2 (nothing loaded) ends the pull.
 */
class SquareFragmentHandler extends Handler {

	final MenuSquareFragment fragment;

	SquareFragmentHandler(MenuSquareFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			fragment.updateList();
			break;
		case 2:
			fragment.listView.onRefreshComplete();
			break;
		}
	}
}
