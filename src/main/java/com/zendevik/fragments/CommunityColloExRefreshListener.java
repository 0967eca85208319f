/*
 * Connects the pull-down gesture on CommunityColloExFragment's list to loadCollect, passing the
 * fragment's collectAdapter as it stands at the moment of each pull.
 */
package com.zendevik.fragments;

import android.widget.ListView;

import com.zendevik.pulltoreflush.PullDownRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class CommunityColloExRefreshListener implements PullDownRefreshListener<ListView> {

    final CommunityColloExFragment fragment;

    CommunityColloExRefreshListener(CommunityColloExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadCollect(fragment.collectAdapter);
    }
}
