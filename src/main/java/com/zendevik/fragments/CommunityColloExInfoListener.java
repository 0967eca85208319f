/*
 * Receives community info for CommunityColloExFragment. When the reply, its payload and its single
 * result are all non-null, the result is cast to commInfoSet, kept in the fragment's commInfo
 * field and passed to showCommInfo. A failed request does nothing, so any earlier commInfo and
 * display stay as they were.
 */
package com.zendevik.fragments;

import com.zendevik.datas.commInfoSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommunityColloExInfoListener extends JRequestListener<commInfoSet> {

    final CommunityColloExFragment fragment;

    CommunityColloExInfoListener(CommunityColloExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequFail(boolean b, Exception e, ReturnData<commInfoSet> returnData) {

    }

    @Override
    public void onRequSuccess(ReturnData<commInfoSet> returnData) {
        if (returnData != null && returnData.getAddDatas() != null) {
            if (returnData.getAddDatas().getSingleResult() != null) {
                fragment.commInfo = (commInfoSet) returnData.getAddDatas().getSingleResult();
                if (fragment.commInfo != null) {
                    fragment.showCommInfo(fragment.commInfo);
                }
            }
        }
    }
}
