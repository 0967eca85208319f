/*
 * Applies a popular-list response to the women fragment. Results are appended, the server's count
 * is recorded and onDataLoaded is called, and the raw JSON of page 1 is cached. A failure or a
 * missing payload finishes the refresh spinner.
 */
package com.zendevik.fragments;

import com.zendevik.datas.PopularSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetPopularList;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.widget.jordan.ACache;

class WomenListRequestListener extends JRequestListener<PopularSet> {

    WomenListRequestListener(MenuCommuWomenFragment fragment,
                                      RequestgetPopularList request,ACache cache,String cacheKey){
        super();
        this.fragment = fragment;
        this.request=request;
        this.cache=cache;
        this.cacheKey=cacheKey;
    }
    private final MenuCommuWomenFragment fragment;
    /**
     * Held so the success path can read back the raw JSON the request received.
     */
    private final RequestgetPopularList request;
    private final ACache cache;
    private final String  cacheKey;
    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<PopularSet> response) {
        fragment.gridView.onRefreshComplete();
        if(response!=null){
            if("0019".equals(response.getStatusCode())){
                // This leaves only pull-down enabled until a pull-down sets Mode.BOTH again.
                fragment.gridView.setMode(Mode.PULL_FROM_START);
            }
        }
    }
    @Override
    public void onRequSuccess(ReturnData<PopularSet> response) {
        if(response!=null){
            if(response.getAddDatas()!=null){
                if(response.getAddDatas().getResultlist()!=null){
                    // 加入缓存数据
                    if(fragment.page==1){
                        // Only page 1 is cached, under the caller's key with a lifetime argument
                        // of 60.
                        String data=request.get_jsonString();
                        cache.put(cacheKey,data,60);
                    }
                    fragment.loadedCount=response.getAddDatas().getCount();
                    // Results are appended without clearing, because WomenRefreshListener empties
                    // the list itself on pull-down before reloading.
                    fragment.popularSets.addAll(response.getAddDatas().getResultlist());
                    if(fragment.popularSets!=null){
                    	fragment.onDataLoaded();
                    }
                }
                else{
                    fragment.gridView.onRefreshComplete();
                }
            }
            else{
                fragment.gridView.onRefreshComplete();
            }
        }
    }
}
