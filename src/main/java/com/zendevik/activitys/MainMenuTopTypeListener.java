/*
 * Handles the top category reply for MainMenu. A non-empty list is handed to setTopTypes, and the
 * id of its first category is then used to load goods types. Null replies, missing or empty lists
 * and failures do nothing.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCGoodTopType;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;

class MainMenuTopTypeListener extends JRequestListener<GCGoodTopType> {

    final MainMenu menu;

    MainMenuTopTypeListener(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<GCGoodTopType> paramT) {

    }

    @Override
    public void onRequSuccess(ReturnData<GCGoodTopType> paramT) {
        if (paramT == null) {
            return;
        }
        if (paramT.getAddDatas() != null) {
            if (paramT.getAddDatas().getResultlist() != null) {
                ArrayList<GCGoodTopType> pop = paramT.getAddDatas()
                        .getResultlist();
                if (pop.size() > 0) {
                    menu.setTopTypes(pop);
                    // Index 0 is loaded right after the types are set, so the goods types
                    // requested first belong to the first top category.
                    menu.loadGoodsTypes(pop.get(0).getId());
                }
            }
        }
    }

}
