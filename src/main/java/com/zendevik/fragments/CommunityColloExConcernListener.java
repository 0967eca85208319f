/*
 * Handles the reply to a follow request from CommunityColloExFragment. A non-null single result is
 * cast to Boolean and stored in the fragment's cachedFlag, and a short failure toast appears when
 * that flag is false. The same toast appears when the request itself fails.
 */
package com.zendevik.fragments;

import android.widget.Toast;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CommunityColloExConcernListener extends JRequestListener<Boolean> {

    final CommunityColloExFragment fragment;

    CommunityColloExConcernListener(CommunityColloExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequFail(boolean b, Exception e, ReturnData<Boolean> returnData) {
        Toast.makeText(fragment.getActivity(), "关注失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequSuccess(ReturnData<Boolean> returnData) {
        if (returnData != null && returnData.getAddDatas() != null) {
            if (returnData.getAddDatas().getSingleResult() != null) {
                // The cast assumes the single result is a Boolean; a result of any other type
                // would throw ClassCastException here.
                fragment.cachedFlag = (Boolean) returnData.getAddDatas().getSingleResult();
                System.out.println("-----concer--------" + fragment.cachedFlag);
                if (!fragment.cachedFlag) {
                    Toast.makeText(fragment.getActivity(), "关注失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
