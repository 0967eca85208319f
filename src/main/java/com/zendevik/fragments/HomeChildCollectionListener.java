/*
 * Handles a collection response for HomeChildFragment by replacing the fragment's whole list with
 * the returned one. It caches the request's raw JSON with a lifetime of 3600 and then posts
 * message 1. A failure posts message 0. Both paths clear the loading flag.
 */
package com.zendevik.fragments;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

class HomeChildCollectionListener extends JRequestListener<CollectCommSet> {
    final HomeChildFragment fragment;

    private final GetCollectionRequest request;

    private final ACache aCache;

    private final String CacheKey;

    HomeChildCollectionListener(HomeChildFragment homeChildFragment, GetCollectionRequest getCollectionRequest, ACache aCache, String cacheKey) {
        fragment = homeChildFragment;
        request = getCollectionRequest;
        this.aCache = aCache;
        CacheKey = cacheKey;
    }

    @Override
    public void onRequFail(boolean cancelled, Exception exception, ReturnData<CollectCommSet> data) {
        fragment.handler.sendEmptyMessage(0);
        fragment.loading = false;
    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> data) {
        if (data != null && data.getAddDatas() != null) {
            // Replaces the list instead of appending. The result list is not null-checked, so a
            // response without one leaves collects null.
            fragment.collects = data.getAddDatas().getResultlist();
            String jsonString = request.get_jsonString();
            // Uses a lifetime of 3600, against 60 in HomeChildCacheListener for the same kind of
            // data.
            aCache.put(CacheKey, jsonString, 3600);
            fragment.noMoreData = true;
            fragment.totalRecord = (int) data.getAddDatas().getTotalrecord();
        }
        fragment.loading = false;
        // Posted even when data was null, so the handler appends whatever collects currently
        // holds.
        fragment.handler.sendEmptyMessage(1);
    }
}
