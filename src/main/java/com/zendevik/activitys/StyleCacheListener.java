/*
 * Caches the raw JSON of a square-style request under the shared channels key, with a lifetime
 * argument of 3600, once the response holds at least one style; nothing on screen changes and
 * failures are ignored.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCStyle;
import com.zendevik.mathods.CacheKeys;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.net.SquareStyleRequest;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;

class StyleCacheListener extends JRequestListener<GCStyle> {
    final StartPager pager;
    private final SquareStyleRequest request;
    private final ACache cache;

    StyleCacheListener(final StartPager pager, final SquareStyleRequest request, final ACache cache) {
        this.pager = pager;
        this.request = request;
        this.cache = cache;
    }


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<GCStyle> gcs) {
    }

    @Override
    public void onRequSuccess(ReturnData<GCStyle> gcs) {
        if (gcs == null || gcs.getAddDatas() == null)
            return;
        ArrayList<GCStyle> list = gcs.getAddDatas().getResultlist();
        if (list == null || list.size() <= 0)
            return;
        String jsonData = this.request.get_jsonString();
        // The key comes from CacheKeys.getChannelsKey() rather than from a field, so every
        // instance writes the same cache entry.
        cache.put(CacheKeys.getChannelsKey(), jsonData, 3600);

    }
}
