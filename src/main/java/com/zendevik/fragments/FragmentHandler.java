package com.zendevik.fragments;

import android.os.Handler;
import android.os.Message;

/**
 * CollactFragment's handler: 1 merges the loaded page, 0 (a failed request) ends the pull animations.
 */
class FragmentHandler extends Handler {

	final CollactFragment fragment;

	FragmentHandler(CollactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case CollactFragment.COLLECT_LIST_UPDATE_WHAT:
			fragment.onDataLoaded();
			break;
		case 0:
			fragment.stopLoading();
			break;
		}
	}
}
