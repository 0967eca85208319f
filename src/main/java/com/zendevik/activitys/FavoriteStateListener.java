/*
 * Applies the server's collected flag for the current TvsCollocations item: the flag is stored in
 * isCollected and the concern button image is switched to match.
 */
package com.zendevik.activitys;

import com.zendevik.R;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class FavoriteStateListener extends JRequestListener<Boolean> {
    final TvsCollocations collocations;

    FavoriteStateListener(TvsCollocations collocations) {
        this.collocations = collocations;
    }


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<Boolean> ds) {

    }

    @Override
    public void onRequSuccess(ReturnData<Boolean> data) {
        if (data == null || data.getAddDatas() == null || data.getAddDatas().getSingleResult() == null)
            return;
        collocations.isCollected = data.getAddDatas().getSingleResult();
        // false shows tuijian_article_cancle and true shows stars_concerned; failures and empty
        // responses leave both the flag and the image unchanged.
        if (!collocations.isCollected)
            collocations.concernButton.setImageResource(R.drawable.tuijian_article_cancle);
        else
            collocations.concernButton.setImageResource(R.drawable.stars_concerned);

    }
}
