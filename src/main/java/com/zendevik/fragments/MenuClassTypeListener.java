/*
 * Handles the goods-type list response for MenuClassFragment. It stores the returned list on the
 * fragment. When the list is non-empty, it caches the request's raw JSON with a lifetime of 3600
 * and binds the list through the supplied adapter. A failure, a null list or an empty list skips
 * both steps.
 */
package com.zendevik.fragments;

import com.zendevik.adapters.GoodsTypeAdapter;
import com.zendevik.datas.GCGoodsType;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetTypeList;
import com.zendevik.net.ReturnData;

class MenuClassTypeListener extends JRequestListener<GCGoodsType> {

    final MenuClassFragment fragment;
    private final RequestgetTypeList request;
    private final com.zendevik.widget.jordan.ACache aCache;
    private final String CacheKey;
    private final GoodsTypeAdapter goodsTypeAdapter;

    MenuClassTypeListener(MenuClassFragment menuClassFragment,
                          RequestgetTypeList request,
                          com.zendevik.widget.jordan.ACache aCache,
                          String cacheKey,
                          GoodsTypeAdapter goodsTypeAdapter) {
        fragment = menuClassFragment;
        this.request = request;
        this.aCache = aCache;
        CacheKey = cacheKey;
        this.goodsTypeAdapter = goodsTypeAdapter;
    }


    @Override
    public void onRequFail(boolean cancelled, Exception exception,
                           ReturnData<GCGoodsType> data) {
    }

    @Override
    public void onRequSuccess(ReturnData<GCGoodsType> data) {
        if (data != null && data.getAddDatas() != null) {
            if (data.getAddDatas().getResultlist() != null) {
                // Assigned before the size check, so an empty response still replaces the
                // fragment's previous goods types.
                fragment.goodsTypes = data.getAddDatas().getResultlist();

                if (fragment.goodsTypes.size() > 0) {
                    String response = request.get_jsonString();
                    aCache.put(CacheKey, response,
                            3600);
                    // Binding follows caching, and both happen only for a non-empty list.
                    fragment.bindGoodsTypes(goodsTypeAdapter);

                }
            }
        }
    }

}
