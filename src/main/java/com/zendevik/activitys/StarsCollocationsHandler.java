/*
 * Handler that turns message codes from StarsCollocations' callbacks into calls on that activity:
 * 0 load failed, 1 load succeeded, 2 refresh requested. Any other code is ignored.
 */
package com.zendevik.activitys;

import android.os.Handler;
import android.os.Message;

class StarsCollocationsHandler extends Handler {

	final StarsCollocations collocations;

	StarsCollocationsHandler(StarsCollocations collocations) {
		super();
		this.collocations = collocations;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			collocations.stopLoading();
			break;
		case 1:
			collocations.onCollectionsLoaded();
			break;
		case 2:
			collocations.startInitialLoad();
			break;
		}
	}

}
