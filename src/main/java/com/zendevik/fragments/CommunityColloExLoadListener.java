/*
 * Receives one load of collected items for CommunityColloExFragment's pull-to-refresh list. A
 * reply with a non-empty result list sets loadedCount from the reply's count, replaces collectList
 * with the new list and hands the constructor's adapter to appendCollect. Every other outcome,
 * including a failed request, only calls onRefreshComplete so the pull indicator stops.
 */
package com.zendevik.fragments;

import com.zendevik.adapters.CollectAdapter2;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommunityColloExLoadListener extends JRequestListener<CollectCommSet> {

    final CommunityColloExFragment fragment;
    private final CollectAdapter2 adapter;

    CommunityColloExLoadListener(CommunityColloExFragment fragment, CollectAdapter2 adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onRequFail(boolean isCache, Exception error, ReturnData<CollectCommSet> returnData) {
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> returnData) {
        if (returnData != null) {
            if (returnData.getAddDatas() != null) {
                if (returnData.getAddDatas().getResultlist() != null) {
                    fragment.loadedCount = returnData.getAddDatas().getCount();
                    // collectList and loadedCount are overwritten before the emptiness check, so
                    // an empty reply still leaves the fragment with an empty collectList and the
                    // reply's count, with nothing appended.
                    fragment.collectList = returnData.getAddDatas().getResultlist();
                    if (fragment.collectList.size() > 0) {
                        fragment.appendCollect(adapter);
                    } else {
                        fragment.listView.onRefreshComplete();
                    }
                } else {
                    fragment.listView.onRefreshComplete();
                }
            } else {
                fragment.listView.onRefreshComplete();
            }
        } else {
            fragment.listView.onRefreshComplete();
        }
    }
}
