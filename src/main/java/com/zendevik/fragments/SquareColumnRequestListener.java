/*
 * Turns the column-list response into handler messages for the square fragment. Message 1 is sent
 * when a non-empty list was stored in columns; message 2 is sent for a failure, an empty list or a
 * missing payload.
 */
package com.zendevik.fragments;

import com.zendevik.datas.GCColumn;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * 请求专栏列表结果
 * 
 */
class SquareColumnRequestListener extends JRequestListener<GCColumn> {


    final MenuSquareFragment fragment;

    SquareColumnRequestListener(MenuSquareFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onRequFail(boolean isExecuted, Exception error, ReturnData<GCColumn> response) {
        fragment.handler.sendEmptyMessage(2);
    }

    @Override
    public void onRequSuccess(ReturnData<GCColumn> response) {
        // A null response sends no message at all, so the handler hears nothing for that request.
        if(response!=null){
            if(response.getAddDatas()!=null){
                if(response.getAddDatas().getResultlist()!=null){
                    // The list is stored before the message is posted so the handler can read it;
                    // an empty list is stored as well.
                    fragment.columns=response.getAddDatas().getResultlist();
                    if(fragment.columns.size()>0)
                        fragment.handler.sendEmptyMessage(1);
                    else
                        fragment.handler.sendEmptyMessage(2);
                }else{
                    fragment.handler.sendEmptyMessage(2);
                }
            }else{
                fragment.handler.sendEmptyMessage(2);
            }
        }
    }
}
