/*
 * Receives one page of gold records for GoldRecordGetFragment and merges it into the fragment's
 * records list. The hasMore flag, set by a pull-down refresh, marks that the next reply starts a
 * fresh list: the first reply after it clears records and drops the flag, and later replies
 * append. A reply whose payload or result list is missing, or a failed request, just ends the
 * refresh indicator.
 */
package com.zendevik.fragments;

import com.zendevik.datas.GoldRecordDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class GoldRecordGetLoadListener extends JRequestListener<GoldRecordDatas> {

    final GoldRecordGetFragment fragment;

    GoldRecordGetLoadListener(GoldRecordGetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequFail(boolean isCache, Exception error, ReturnData<GoldRecordDatas> returnData) {
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<GoldRecordDatas> returnData) {
        if (returnData != null) {
            if (fragment.records != null && fragment.hasMore) {
                fragment.hasMore = false;
                fragment.records.clear();
            }
            if (returnData.getAddDatas() != null) {
                if (returnData.getAddDatas().getResultlist() != null) {
                    // totalCount is taken from each reply's count rather than summed, so it
                    // reflects the latest reply.
                    fragment.totalCount = returnData.getAddDatas().getCount();
                    fragment.records.addAll(returnData.getAddDatas().getResultlist());
                    if (fragment.records != null) {
                        fragment.onRequestDone();
                    }
                } else {
                    fragment.listView.onRefreshComplete();
                }
            } else {
                fragment.listView.onRefreshComplete();
            }
        }
    }
}
