/*
 * Drives paging for GoldRecordPayFragment. A pull-up calls loadRecords as is. A pull-down restarts
 * at page 1, raises hasMore so the load listener empties the old records, and sets the list back
 * to Mode.BOTH before loading.
 */
package com.zendevik.fragments;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class GoldRecordPayRefreshListener implements PullRefreshListener<ListView> {

    final GoldRecordPayFragment fragment;

    GoldRecordPayRefreshListener(GoldRecordPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.hasMore = true;
        fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
        fragment.loadRecords();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadRecords();
    }
}
