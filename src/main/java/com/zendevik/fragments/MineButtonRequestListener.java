package com.zendevik.fragments;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class MineButtonRequestListener extends JRequestListener<Boolean> {

    final MenuMineFragment fragment;

    MineButtonRequestListener(MenuMineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<Boolean> response) {
    }
    @Override
    public void onRequSuccess(ReturnData<Boolean> response) {
        if(response!=null&&response.getAddDatas()!=null){
            if(response.getAddDatas().getResultlist()!=null){
                boolean signStatus=response.getAddDatas().getResultlist().get(0);
                if(signStatus){
                    if(fragment.signButton!=null){
                        fragment.signButton.setClickable(false);
                        fragment.signButton.setText(2131165738);
                        fragment.signButton.setTextColor(fragment.getActivity().getResources()
                                .getColor(2131230805));
                        fragment.signButton.setBackgroundColor(fragment.getActivity().getResources()
                                .getColor(2131230806));
                    }
                }
                else{
                    if(fragment.signButton!=null){
                        fragment.signButton.setClickable(true);
                        fragment.signButton.setText(2131165737);
                        fragment.signButton.setTextColor(-1);
                        fragment.signButton.setBackgroundColor(-65536);
                    }
                }
            }
        }
    }
}
