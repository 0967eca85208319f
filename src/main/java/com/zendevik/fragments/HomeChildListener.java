/*
 * Handles a collection response for HomeChildFragment without touching any cache. On success it
 * appends items, stores the total and sets noMoreData. On failure it prints "error" and posts
 * message 0. Both paths clear loading, and success always ends with message 1.
 */
package com.zendevik.fragments;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class HomeChildListener extends JRequestListener<CollectCommSet> {

    final HomeChildFragment fragment;

    HomeChildListener(HomeChildFragment homeChildFragment) {
        fragment = homeChildFragment;
    }
    @Override
    public void onRequFail(boolean cancelled, Exception exception, ReturnData<CollectCommSet> data) {
        System.out.println("error");
        fragment.handler.sendEmptyMessage(0);
        fragment.loading = false;
    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> data) {
        if (data != null && data.getAddDatas() != null) {
            // The result list is passed to addAll unchecked, so a response carrying data but no
            // list fails here.
            fragment.collects.addAll(data.getAddDatas().getResultlist());
            fragment.totalRecord = (int) data.getAddDatas().getTotalrecord();
            fragment.noMoreData = true;
        }
        fragment.loading = false;
        fragment.handler.sendEmptyMessage(1);
    }
}
