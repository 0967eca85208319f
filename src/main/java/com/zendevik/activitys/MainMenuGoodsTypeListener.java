/*
 * Passes a non-empty goods type list from the reply to MainMenu.setGoodsTypes. Null replies,
 * missing lists, empty lists and failures leave the menu unchanged.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCGoodsType;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;

class MainMenuGoodsTypeListener extends
        JRequestListener<GCGoodsType> {

    final MainMenu menu;

    MainMenuGoodsTypeListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<GCGoodsType> paramT) {

    }

    @Override
    public void onRequSuccess(ReturnData<GCGoodsType> paramT) {
        if (paramT == null) {
            return;
        }
        if (paramT.getAddDatas() != null
                && paramT.getAddDatas().getResultlist() != null) {
            ArrayList<GCGoodsType> pager = paramT.getAddDatas()
                    .getResultlist();
            // An empty list is skipped, so the menu keeps its current types instead of showing
            // none.
            if (pager.size() > 0) {
                menu.setGoodsTypes(pager);
            }
        }
    }

}
