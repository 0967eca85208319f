/*
 * Reports the outcome of a follow request on TvsCollocations. The server's answer is written to
 * isLoaded, the same field FollowStateListener sets, and a failure toast appears when the request
 * fails or the answer is false.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class FollowResultListener extends JRequestListener<Boolean> {
    final TvsCollocations collocations;

    FollowResultListener(TvsCollocations collocations) {
        this.collocations = collocations;
    }


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<Boolean> ds) {
        Toast.makeText(collocations, "关注失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequSuccess(ReturnData<Boolean> data) {
        // A response without a payload ends silently, with no toast and isLoaded unchanged.
        if (data == null || data.getAddDatas() == null || data.getAddDatas().getSingleResult() == null)
            return;
        collocations.isLoaded = data.getAddDatas().getSingleResult();
        if (!collocations.isLoaded)
            Toast.makeText(collocations, "关注失败", Toast.LENGTH_SHORT).show();
    }
}
