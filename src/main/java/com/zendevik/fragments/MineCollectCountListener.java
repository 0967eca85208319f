/*
 * Shows the count from a collection-set response in the fragment's concernLabel as "(n)", and
 * shows "(0)" when the request fails.
 */
package com.zendevik.fragments;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class MineCollectCountListener extends JRequestListener<CollectCommSet> {

    final MenuMineFragment fragment;

    MineCollectCountListener(MenuMineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<CollectCommSet> response) {
        fragment.concernLabel.setText("("+0+")");

    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> response) {
        // A null response or missing payload leaves the label's previous text in place rather than
        // resetting it.
        if(response!=null&&response.getAddDatas()!=null){
            int count=response.getAddDatas().getCount();
            fragment.concernLabel.setText("("+count+")");
        }
    }
}
