/*
 * Opens CollactGoodsInformation for the single collection set returned by a detail request,
 * passing it under "commu_commuset"; a failed or empty response opens nothing.
 */
package com.zendevik.activitys;

import android.content.Intent;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CollectDetailListener extends JRequestListener<CollectCommSet> {
    final ThematicDetailsActivity activity;

    CollectDetailListener(ThematicDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<CollectCommSet> ds) {

    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> rcc) {
        if (rcc != null && rcc.getAddDatas() != null && rcc.getAddDatas().getSingleResult() != null) {
            CollectCommSet collectSet = rcc.getAddDatas().getSingleResult();
            Intent intent = new Intent(activity, CollactGoodsInformation.class);
            // putExtra accepts the object only through its Serializable or Parcelable overload, so
            // CollectCommSet must implement one of them.
            intent.putExtra("commu_commuset", collectSet);
            activity.startActivity(intent);
        }

    }
}
