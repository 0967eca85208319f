/*
 * Sets the fragment's like button background from the like flag of a single-result response. It
 * shows send_like when the flag is true and send_nolike otherwise. A failed request, or a response
 * without a single result, leaves the button unchanged.
 */
package com.zendevik.fragments;

import com.zendevik.R;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class HomeSigleCollLikeListener extends JRequestListener<CollectCommSet> {

    final HomeSigleCollFragment fragment;

    HomeSigleCollLikeListener(HomeSigleCollFragment homeSigleCollFragment) {
        fragment = homeSigleCollFragment;
    }
    @Override
    public void onRequFail(boolean cancelled, Exception exception, ReturnData<CollectCommSet> data) {
    }

    @Override
    public void onRequSuccess(ReturnData<CollectCommSet> data) {
        if (data != null && data.getAddDatas() != null) {
            if (data.getAddDatas().getSingleResult() != null) {
                CollectCommSet coll = data.getAddDatas().getSingleResult();
                // The flag is read from the response only; no fragment state other than the
                // button's background is updated.
                boolean bL = coll.getbLike();
                if (bL) {
                    fragment.likeButton.setBackgroundResource(R.drawable.send_like);
                } else {
                    fragment.likeButton.setBackgroundResource(R.drawable.send_nolike);
                }
            }

        }
    }
}
