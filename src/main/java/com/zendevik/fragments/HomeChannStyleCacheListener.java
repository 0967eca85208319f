/*
 * Handles the style list reply for HomeChannFragment. When the reply holds a non-empty GCStyle
 * list, the JSON string held by the SquareStyleRequest is stored in the ACache under the
 * fragment's styleCacheKey. The list is then applied to the fragment's channels through
 * applyStyles. A failed request, a null payload or an empty list leaves both the cache and the
 * channels untouched.
 */
package com.zendevik.fragments;

import com.zendevik.datas.GCStyle;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.net.SquareStyleRequest;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;

class HomeChannStyleCacheListener extends JRequestListener<GCStyle> {

    final HomeChannFragment fragment;
    private final SquareStyleRequest request;
    private final ACache cache;

    HomeChannStyleCacheListener(HomeChannFragment fragment,SquareStyleRequest request, ACache cache) {
        this.fragment = fragment;
        this.request = request;
        this.cache = cache;
    }

    @Override
    public void onRequFail(boolean isCache, Exception error, ReturnData<GCStyle> returnData) {
    }

    @Override
    public void onRequSuccess(ReturnData<GCStyle> returnData) {
        if (returnData != null) {
            if (returnData.getAddDatas() != null) {
                ArrayList<GCStyle> list = returnData.getAddDatas().getResultlist();
                if (list != null && list.size() > 0) {
                    // The cache receives the request's JSON text, not the parsed list.
                    String jsonString = request.get_jsonString();
                    // cache the raw response for one hour
                    cache.put(fragment.styleCacheKey, jsonString, 3600);
                    fragment.applyStyles(list, fragment.channels);
                }
            }
        }
    }
}
