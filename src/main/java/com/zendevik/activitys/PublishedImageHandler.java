/*
 * Turns message code 1 from the image loader into notifyDataSetChanged on the activity's
 * imageAdapter; other codes are passed only to the base handler.
 */
package com.zendevik.activitys;

import android.os.Handler;
import android.os.Message;

	class PublishedImageHandler extends Handler {

		PublishedImageHandler(PublishedImageAdapter subAdapter) {
			adapter = subAdapter;
		}

		final PublishedImageAdapter adapter;
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
					
				adapter.activity.imageAdapter.notifyDataSetChanged();
				break;
			}
			super.handleMessage(msg);
		}
	}
