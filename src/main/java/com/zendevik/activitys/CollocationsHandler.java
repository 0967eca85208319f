/*
 * Dispatches messages to TvsCollocations on the looper of the thread that created the handler: 0
 * stops refreshing, 1 updates the list, 2 refreshes it, and other codes are ignored.
 */
package com.zendevik.activitys;

import android.os.Handler;
import android.os.Message;

class CollocationsHandler extends Handler {
    final TvsCollocations collocations;

    CollocationsHandler(TvsCollocations collocations) {
        this.collocations = collocations;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                collocations.stopRefreshing();
                break;

            case 1:
                collocations.updateList();
                break;

            case 2:
                collocations.refreshList();
                break;
            default:
                break;
        }
    }
}
