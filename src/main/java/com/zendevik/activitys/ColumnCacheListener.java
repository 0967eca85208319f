/*
 * Caches the raw JSON of a column-list request under a caller-supplied key whenever the response
 * holds a result list; failures do nothing and the screen is not touched.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCColumn;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetColumnList;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;

class ColumnCacheListener extends JRequestListener<GCColumn> {
    final StartPager pager;
    private final RequestgetColumnList columnRequest;
    private final ACache cache;
    private final String cacheKey;

    ColumnCacheListener(final StartPager pager, final RequestgetColumnList columnRequest, final ACache cache, final String cacheKey) {
        this.pager = pager;
        this.columnRequest = columnRequest;
        this.cache = cache;
        this.cacheKey = cacheKey;
    }


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<GCColumn> gcs) {
    }

    @Override
    public void onRequSuccess(ReturnData<GCColumn> gcs) {
        if (gcs == null || gcs.getAddDatas() == null)
            return;
        ArrayList<GCColumn> list = gcs.getAddDatas().getResultlist();
        // Only a null list stops caching; an empty list is still stored, unlike
        // StyleCacheListener, which requires at least one item.
        if (list == null)
            return;
        // The request object supplies the JSON it received; the parsed list serves only for the
        // null check.
        String jsonData = this.columnRequest.get_jsonString();
        cache.put(cacheKey, jsonData, 60);

    }
}
