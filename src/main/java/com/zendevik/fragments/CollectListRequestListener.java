/*
 * Receives the collection-list result for a CollactFragment, hands it the new items and total
 * count, caches the raw JSON and signals the fragment's handler. Message 0 follows a failure and
 * message 1 follows every success callback. The requesting flag is cleared in both paths so
 * another load can start.
 */
package com.zendevik.fragments;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetBestCollList;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

class CollectListRequestListener extends JRequestListener<CollectCommSet> {


    final CollactFragment fragment;

    CollectListRequestListener(CollactFragment fragment,RequestgetBestCollList request,ACache cache,String cacheKey){
        super();
        this.fragment = fragment;
        this.request=request;
        this.cache=cache;
        this.cacheKey=cacheKey;
    }
    /**
     * Kept so the success path can read back the raw JSON the request received and store it.
     */
    private final RequestgetBestCollList request;
    private final ACache cache;
    private final String cacheKey;
    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<CollectCommSet> response) {

        System.out.println("error");
        fragment.handler.sendEmptyMessage(0);
        fragment.requesting = false;

    }
    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> response) {

        if(response!=null&&response.getAddDatas()!=null){
        	fragment.newItems = response.getAddDatas().getResultlist();
            String data=request.get_jsonString();
            // The raw text goes under the caller's key with a lifetime argument of 60.
            cache.put(cacheKey,data,60);
            fragment.totalCount = (int)response.getAddDatas().getTotalrecord();
            // 加载成功
            fragment.reachedEnd = true;
        }
        // Cleared before posting, so the handler already sees the load as finished; message 1 is
        // sent even when the response held no data.
        fragment.requesting = false;
        // 完成加载得到需要的数据
        fragment.handler.sendEmptyMessage(1);

    }
}
