/*
 * Handler tied to a CollactDetailAdapter. Every message goes to the superclass first and then
 * reaches the default branch, which returns without acting on msg.what.
 */
package com.zendevik.adapters;

import android.os.Handler;
import android.os.Message;

class CollectDetailHandler extends Handler {

	final CollactDetailAdapter adapter;

	CollectDetailHandler(CollactDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		default:
			return;
		}
	}
}
