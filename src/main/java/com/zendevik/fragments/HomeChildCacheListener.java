/*
 * Handles a collection-list response for HomeChildFragment. On success it appends the returned
 * items to the fragment's list, caches the request's raw JSON with a lifetime of 60, records the
 * total count, sets noMoreData and posts message 1 to the fragment's handler, which appends the
 * items to the view. On failure it posts message 0, which stops the refresh indicator. Both paths
 * reset the fragment's loading flag.
 */
package com.zendevik.fragments;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetCollList;
import com.zendevik.net.ReturnData;

class HomeChildCacheListener extends JRequestListener<CollectCommSet> {


    final HomeChildFragment fragment;
    private final RequestgetCollList request;
    private final com.zendevik.widget.jordan.ACache aCache;
    private final String CacheKey;

    HomeChildCacheListener(HomeChildFragment homeChildFragment, RequestgetCollList getCollList, com.zendevik.widget.jordan.ACache aCache, String cacheKey) {
        fragment = homeChildFragment;
        request = getCollList;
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
            if (data.getAddDatas().getResultlist() != null) {
                // Appends rather than replaces, so items already in fragment.collects stay;
                // collects must be non-null here.
                fragment.collects.addAll(data.getAddDatas().getResultlist());
                String jsonString = request.get_jsonString();
                // Caches the JSON held by the same request object that produced this response, not
                // the parsed data; 60 is much shorter than the 3600 used by
                // HomeChildCollectionListener.
                aCache.put(CacheKey, jsonString, 60);
                // The total record is narrowed to int by a plain cast.
                fragment.totalRecord = (int) data.getAddDatas().getTotalrecord();
                fragment.noMoreData = true;
            }
        }
        // Runs whether or not the response carried a result list, so message 1 is posted even when
        // nothing was appended.
        fragment.loading = false;
        fragment.handler.sendEmptyMessage(1);
    }
}
