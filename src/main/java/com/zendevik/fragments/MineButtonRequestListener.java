/*
 * Applies the sign-in status from the server to the Mine screen's sign button. Already signed
 * disables the button and styles it grey; not yet signed enables it with white text on red. A
 * failure leaves the button as it was.
 */
package com.zendevik.fragments;

import android.graphics.Color;

import com.zendevik.R;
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
                // Only the first element of the result list is read as the status, and any further
                // elements are ignored.
                boolean signStatus=response.getAddDatas().getResultlist().get(0);
                if(signStatus){
                    // Each branch checks for a null button before styling it, so a response that
                    // arrives without the view simply skips the update.
                    if(fragment.signButton!=null){
                        fragment.signButton.setClickable(false);
                        fragment.signButton.setText(R.string.mine_golds_check_has);
                        fragment.signButton.setTextColor(fragment.getActivity().getResources()
                                .getColor(R.color.dark_text_gray));
                        fragment.signButton.setBackgroundColor(fragment.getActivity().getResources()
                                .getColor(R.color.light_text_gray));
                    }
                }
                else{
                    if(fragment.signButton!=null){
                        fragment.signButton.setClickable(true);
                        fragment.signButton.setText(R.string.mine_golds_check);
                        // -1 is the ARGB int for opaque white (0xFFFFFFFF), the same value as
                        // Color.WHITE.
                        fragment.signButton.setTextColor(-1);
                        fragment.signButton.setBackgroundColor(Color.RED);
                    }
                }
            }
        }
    }
}
