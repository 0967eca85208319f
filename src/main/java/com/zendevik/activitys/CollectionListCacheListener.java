/*
 * Feeds a collection-list response into TvsCollocations and its handler. Success copies the count,
 * list and total into the screen, caches the request JSON and posts message 1; failure posts
 * message 0. Both paths clear isLoading.
 */
package com.zendevik.activitys;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;

class CollectionListCacheListener extends JRequestListener<CollectCommSet> {
    private final GetCollectionRequest request;
    private final ACache cache;
    private final String cacheKey;

    CollectionListCacheListener(final TvsCollocations collocations, final GetCollectionRequest request, final ACache cache, final String cacheKey) {
        this.collocations = collocations;
        this.request = request;
        this.cache = cache;
        this.cacheKey = cacheKey;
    }

    final TvsCollocations collocations;


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<CollectCommSet> ds) {
        // Message 0 makes CollocationsHandler call stopRefreshing.
        this.collocations.handler.sendEmptyMessage(0);
        this.collocations.isLoading = false;
    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> data) {
        if (data != null && data.getAddDatas() != null && data.getAddDatas().getResultlist() != null) {
            // totalPages takes the response count, while previousCount below takes the total
            // record count narrowed to int.
            this.collocations.totalPages = data.getAddDatas().getCount();
            collocations.collocations = new ArrayList<>();
            this.collocations.collocations = data.getAddDatas().getResultlist();
            if (this.collocations.collocations != null) {
                String jsonData = this.request.get_jsonString();
                cache.put(this.cacheKey, jsonData, 600);
                // These three fields change only when the list is non-null, and noMoreData is set
                // to true on each such success.
                this.collocations.retryCount++;
                this.collocations.noMoreData = true;
                this.collocations.previousCount = (int) data.getAddDatas().getTotalrecord();
            }
        }
        // Message 1 is posted even when the payload is empty, so updateList runs with whatever
        // list the screen already held.
        this.collocations.isLoading = false;
        this.collocations.handler.sendEmptyMessage(1);


    }
}
