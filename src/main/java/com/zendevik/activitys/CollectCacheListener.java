/*
 * Caches the raw JSON of a collect-list request under a caller-supplied key once the response
 * carries any data; failures are ignored and nothing on screen changes.
 */
package com.zendevik.activitys;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetCollList;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

class CollectCacheListener extends JRequestListener<CollectCommSet> {
    final StartPager pager;
    private final RequestgetCollList listRequest;
    private final ACache cache;
    private final String cacheKey;

    CollectCacheListener(final StartPager pager, final RequestgetCollList listRequest, final ACache cache, final String cacheKey) {
        this.pager = pager;
        this.listRequest = listRequest;
        this.cache = cache;
        this.cacheKey = cacheKey;
    }


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<CollectCommSet> gcs) {
    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> gcs) {
        // Only the payload wrapper is checked, so a response with a null or empty result list is
        // still cached.
        if (gcs == null || gcs.getAddDatas() == null)
            return;
        String jsonData = this.listRequest.get_jsonString();
        // Uses a lifetime argument of 60, as ColumnCacheListener does, against 600 in
        // CollectionListCacheListener.
        cache.put(this.cacheKey, jsonData, 60);

    }
}
