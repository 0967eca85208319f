/*
 * Reads the current follow state for CommunityColloExFragment and copies it into the fragment's
 * cachedFlag. Unlike the follow-request listener it shows nothing, and a failed request or a null
 * reply, payload or result leaves cachedFlag unchanged.
 */
package com.zendevik.fragments;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommunityColloExConcernStateListener extends JRequestListener<Boolean> {

    final CommunityColloExFragment fragment;

    CommunityColloExConcernStateListener(CommunityColloExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequFail(boolean b, Exception e, ReturnData<Boolean> returnData) {

    }

    @Override
    public void onRequSuccess(ReturnData<Boolean> returnData) {
        if (returnData != null && returnData.getAddDatas() != null) {
            if (returnData.getAddDatas().getSingleResult() != null) {
                fragment.cachedFlag = (Boolean) returnData.getAddDatas().getSingleResult();
            }
        }
    }
}
