/*
 * Handles the reply to a film and TV list request by writing straight into CommunityClass fields.
 * A success clears the films list when the ready flag is set, appends the returned page, stores
 * the total count and calls onRefreshDone. Failures and replies without a list only end the scroll
 * view's pull-to-refresh. Both callbacks hide the shared loading dialog first.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCFilmTv;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.LoadingDialog;

/**
 * 
 * 电影 上拉下拉数据加载
 * 
 */
class CommunityFilmTvLoadListener extends JRequestListener<GCFilmTv> {
    
    
    final CommunityClass communityClass;

    CommunityFilmTvLoadListener(CommunityClass communityClass) {
        super();
        this.communityClass = communityClass;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<GCFilmTv> paramT) {
        LoadingDialog.dismiss();
        communityClass.scrollView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<GCFilmTv> paramT) {
        LoadingDialog.dismiss();
        if (paramT != null) {
            // Only the first reply after ready is set wipes the list, because the flag is reset
            // here and later pages are appended.
            if (communityClass.films != null && communityClass.ready) {
                communityClass.ready = false;
                communityClass.films.clear();
            }
            if (paramT.getAddDatas() != null) {
                if (paramT.getAddDatas().getResultlist() != null) {
                    // 不为空
                    communityClass.count = paramT.getAddDatas().getCount();
                    communityClass.films.addAll(paramT.getAddDatas()
                            .getResultlist());
                    if (communityClass.films != null) {
                        communityClass.onRefreshDone();
                    }
                } else {
                    communityClass.scrollView.onRefreshComplete();
                }
            } else {
                communityClass.scrollView.onRefreshComplete();
            }
        }
    }

}
