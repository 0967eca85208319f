/*
 * Stores the single commInfoSet from a detail response on TvsCollocations and has the screen
 * redraw it through updateCommInfo; failures and empty responses keep the previous commInfo.
 */
package com.zendevik.activitys;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommInfoDetailListener extends JRequestListener<commInfoSet> {
    final TvsCollocations collocations;

    CommInfoDetailListener(TvsCollocations collocations) {
        this.collocations = collocations;
    }


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<commInfoSet> ds) {

    }

    @Override
    public void onRequSuccess(ReturnData<commInfoSet> data) {
        if (data == null || data.getAddDatas() == null || data.getAddDatas().getSingleResult() == null)
            return;
        // The field is assigned before updateCommInfo is called, since that method takes no
        // argument and must find the new value on the screen.
        collocations.commInfo = data.getAddDatas().getSingleResult();
        if (collocations.commInfo != null)
            collocations.updateCommInfo();

    }
}
