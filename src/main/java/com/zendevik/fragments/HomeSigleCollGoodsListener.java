/*
 * Handles a tag-goods response for HomeSigleCollFragment. On success it swaps in the returned
 * goods list, builds a new GoodsAdapter over it, sets that adapter on the list view and scrolls
 * via scrollToMiddle. It then caches the request's raw JSON with a lifetime of 180. isRequesting
 * is cleared on success and failure alike, so the fragment can issue the next request.
 */
package com.zendevik.fragments;

import com.zendevik.adapters.GoodsAdapter;
import com.zendevik.datas.GoodSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetTagGoodList;
import com.zendevik.net.ReturnData;

class HomeSigleCollGoodsListener extends JRequestListener<GoodSet> {


    final HomeSigleCollFragment fragment;
    /**
     * Set once at construction and passed unchanged to scrollToMiddle.
     */
    private final boolean refresh;
    private final RequestgetTagGoodList requestgetTagGoodList;

    private final com.zendevik.widget.jordan.ACache aCache;

    private final String CacheKey;

    HomeSigleCollGoodsListener(HomeSigleCollFragment homeSigleCollFragment, boolean b, RequestgetTagGoodList requestgetTagGoodList, com.zendevik.widget.jordan.ACache aCache, String cacheKey) {
        fragment = homeSigleCollFragment;
        refresh = b;
        this.requestgetTagGoodList = requestgetTagGoodList;
        this.aCache = aCache;
        CacheKey = cacheKey;
    }

    @Override
    public void onRequFail(boolean cancelled, Exception exception, ReturnData<GoodSet> data) {
        fragment.isRequesting = false;
    }

    @Override
    public void onRequSuccess(ReturnData<GoodSet> data) {
        if (data != null && data.getAddDatas() != null) {
            // Empties the previous list object in place before the field is pointed at the new
            // one, so anything still holding the old list sees it empty.
            if (null != fragment.goodsList)
                fragment.goodsList.clear();
            fragment.goodsList = data.getAddDatas().getResultlist();
            // A fresh adapter is built on every response instead of updating the existing one.
            fragment.adapter = new GoodsAdapter(fragment.getActivity(),
                    fragment.goodsList);
            fragment.listView.setAdapter(fragment.adapter);
            // Both notifications fire right after setAdapter, on the adapter that was just
            // installed.
            fragment.adapter.notifyDataSetChanged();
            fragment.adapter.notifyDataSetInvalidated();
            fragment.scrollToMiddle(refresh);
            // Caching happens only after the view has been rebound, and only on the success path
            // with data.
            String jsonString = requestgetTagGoodList.get_jsonString();
            aCache.put(CacheKey, jsonString, 180);
        }
        fragment.isRequesting = false;
    }
}
