/*
 * Applies a popular-list response to the TV fragment. After a pull-down the results replace the
 * list, and otherwise they are appended; the server's count is then recorded and onDataLoaded is
 * called. On failure the refresh spinner is finished, and status "0019" leaves only
 * pull-from-start enabled.
 */
package com.zendevik.fragments;

import com.zendevik.datas.PopularSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;

class TvsListRequestListener extends JRequestListener<PopularSet> {


    final MenuCommuTvsFragment fragment;

    TvsListRequestListener(MenuCommuTvsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<PopularSet> response) {
        fragment.gridView.onRefreshComplete();
        if(response!=null){
            // TvsRefreshListener sets Mode.BOTH again on the next pull-down, which restores
            // pull-up.
            if("0019".equals(response.getStatusCode())){
                fragment.gridView.setMode(Mode.PULL_FROM_START);
            }
        }
    }
    @Override
    public void onRequSuccess(ReturnData<PopularSet> response) {
        if(response!=null){
            // The refreshing flag is set by a pull-down and consumed here, so only the first
            // response after that pull-down clears the old items.
            if(fragment.popularSets!=null&&fragment.refreshing){
                fragment.refreshing=false;
                fragment.popularSets.clear();
            }
            if(response.getAddDatas()!=null){
                if(response.getAddDatas().getResultlist()!=null){
                    fragment.loadedCount=response.getAddDatas().getCount();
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
