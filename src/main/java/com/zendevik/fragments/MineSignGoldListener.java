/*
 * Handles a successful sign-in reward. The coins earned are added to the fragment's running
 * chaoBean total, saved and displayed; then the sign status is reloaded and a reward dialog
 * appears. A failure does nothing.
 */
package com.zendevik.fragments;

import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.SignGoldDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class MineSignGoldListener extends JRequestListener<SignGoldDatas> {

    final MenuMineFragment fragment;

    MineSignGoldListener(MenuMineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<SignGoldDatas> response) {

    }

    @Override
    public void onRequSuccess(ReturnData<SignGoldDatas> response) {
        if(response!=null&&response.getAddDatas()!=null){
            if(response.getAddDatas().getSingleResult()!=null){
                SignGoldDatas signDatas=response.getAddDatas().getSingleResult();
                // 获得的金币数
                float goldCoin=signDatas.getChaoBean();
                // The total is saved to the "user" preferences under "chaoBean" before it is
                // shown, so the stored value and the label agree: 12.0 plus 3.7 stores and shows
                // 15.7. The dialog receives the reward cast to int, so 3.7 appears as 3.
                fragment.chaoBean+=goldCoin;
                SharedPrefsUtil.putFloat(fragment.getActivity(), "user", "chaoBean", fragment.chaoBean);
                fragment.chaoBeanView.setText(fragment.chaoBean+"");
                // 更新签到的信息
                fragment.loadSignStatus();
                // 弹出当前的签到领取
                fragment.showSignDialog((int)goldCoin);
            }
        }
    }
}
