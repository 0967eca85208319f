/*
 * Receives one load of collected items for CommunityColloFragment. When the reply, its payload and
 * its result list are all non-null and the list is non-empty, it records the reply's count in
 * loadedCount, replaces items with the list and calls onDataLoaded with the adapter given at
 * construction. Each other branch, and a failed request, only call onRefreshComplete on
 * pullListView to end the refresh indicator.
 */
package com.zendevik.fragments;

import com.zendevik.adapters.CollectAdapter2;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommunityColloLoadListener extends JRequestListener<CollectCommSet> {

    final CommunityColloFragment fragment;
    private final CollectAdapter2 adapter;

    CommunityColloLoadListener(CommunityColloFragment fragment, CollectAdapter2 adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onRequFail(boolean isCache, Exception error, ReturnData<CollectCommSet> returnData) {
        fragment.pullListView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> returnData) {
        if (returnData != null) {
            if (returnData.getAddDatas() != null) {

                if (returnData.getAddDatas().getResultlist() != null) {
                    // loadedCount and items are overwritten before the emptiness check, so an
                    // empty page still replaces items with the empty list and updates the count.
                    fragment.loadedCount = returnData.getAddDatas().getCount();
                    fragment.items = returnData.getAddDatas().getResultlist();
                    if (fragment.items.size() > 0) {
                        fragment.onDataLoaded(adapter);
                    } else {
                        fragment.pullListView.onRefreshComplete();
                    }
                } else {
                    fragment.pullListView.onRefreshComplete();
                }
            } else {
                fragment.pullListView.onRefreshComplete();
            }
        } else {
            fragment.pullListView.onRefreshComplete();
        }
    }
}
