/*
 * Appends each page of results to the fragment's news list and tells the adapter to redraw;
 * failures are ignored.
 */
package com.zendevik.fragments;

import com.zendevik.datas.StarTypelistData;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class NewsRequestListener extends JRequestListener<StarTypelistData> {


    final CommuInforNewsFragment fragment;

    NewsRequestListener(CommuInforNewsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<StarTypelistData> response) {
    }
    @Override
    public void onRequSuccess(ReturnData<StarTypelistData> response) {
        if (response != null && response.getAddDatas() != null && response.getAddDatas().getResultlist() != null) {
            // Items are added and never replaced, so each further request grows the list, while a
            // response with no result list changes nothing.
            fragment.news.addAll(response.getAddDatas().getResultlist());
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
