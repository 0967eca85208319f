/*
 * Handles the top-type list response for MenuClassFragment. It stores the returned list on the
 * fragment. Only when the list is non-empty does it cache the request's raw JSON with a lifetime
 * of 3600, bind the top types, and start loading goods types for the first top type. A failed
 * request changes nothing. Both adapters come in through the constructor, so this listener can
 * hand them to the fragment's bind and load calls.
 */
package com.zendevik.fragments;

import com.zendevik.adapters.GoodTopTypeAdapter;
import com.zendevik.adapters.GoodsTypeAdapter;
import com.zendevik.datas.GCGoodTopType;
import com.zendevik.net.GoodTopTypeListRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class MenuClassTopTypeListener extends JRequestListener<GCGoodTopType> {
    private final GoodTopTypeListRequest request;
    final MenuClassFragment fragment;
    private final com.zendevik.widget.jordan.ACache aCache;
    private final String CacheKey;
    private final GoodTopTypeAdapter topTypeAdapter;
    private final GoodsTypeAdapter goodsTypeAdapter;

    MenuClassTopTypeListener(MenuClassFragment menuClassFragment,
                             GoodTopTypeListRequest request,
                             com.zendevik.widget.jordan.ACache aCache,
                             String cacheKey,
                             GoodTopTypeAdapter topTypeAdapter,
                             GoodsTypeAdapter goodsTypeAdapter) {
        fragment = menuClassFragment;
        this.request = request;
        this.aCache = aCache;
        CacheKey = cacheKey;
        this.topTypeAdapter = topTypeAdapter;
        this.goodsTypeAdapter = goodsTypeAdapter;
    }


    @Override
    public void onRequFail(boolean cancelled, Exception exception, ReturnData<GCGoodTopType> data) {

    }

    @Override
    public void onRequSuccess(ReturnData<GCGoodTopType> data) {
        if (data != null && data.getAddDatas() != null) {
            if (data.getAddDatas().getResultlist() != null) {

                // Stored even when empty, so an empty response clears the fragment's top types but
                // skips the caching and binding below.
                fragment.topTypes = data.getAddDatas().getResultlist();
                // The size check keeps empty results out of the cache and keeps get(0) below from
                // throwing.
                if (fragment.topTypes.size() > 0) {
                    String response = request.get_jsonString();
                    aCache.put(CacheKey, response,
                            3600);
                    fragment.bindTopTypes(topTypeAdapter);
                    // Chains the second load: if the top types are [A with id 7, B], the goods
                    // adapter is filled for id 7.
                    fragment.loadGoods(goodsTypeAdapter, fragment.topTypes.get(0).getId());
                }
            }
        }
    }
}
