/*
 * Shows the count from a concern-set response in the fragment's collectLabel as "(n)", and writes
 * "(0)" when the request fails.
 */
package com.zendevik.fragments;

import com.zendevik.datas.ConcerSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class MineConcernCountListener extends JRequestListener<ConcerSet> {

    final MenuMineFragment fragment;

    MineConcernCountListener(MenuMineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<ConcerSet> response) {
        fragment.collectLabel.setText("("+0+")");

    }

    @Override
    public void onRequSuccess(ReturnData<ConcerSet> response) {
        // With no response or no payload, the label keeps its existing text rather than being
        // reset.
        if(response!=null&&response.getAddDatas()!=null){
            int count=response.getAddDatas().getCount();
            fragment.collectLabel.setText("("+count+")");
        }
    }
}
