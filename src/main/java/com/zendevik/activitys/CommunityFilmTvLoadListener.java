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
        communityClass.pullRefreshView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<GCFilmTv> paramT) {
        LoadingDialog.dismiss();
        if (paramT != null) {
            if (communityClass.filmTvList != null && communityClass.isRefresh) {
                communityClass.isRefresh = false;
                communityClass.filmTvList.clear();
            }
            if (paramT.getAddDatas() != null) {
                if (paramT.getAddDatas().getResultlist() != null) {
                    // 不为空
                    communityClass.totalCount = paramT.getAddDatas().getCount();
                    communityClass.filmTvList.addAll(paramT.getAddDatas()
                            .getResultlist());
                    if (communityClass.filmTvList != null) {
                        communityClass.showList();
                    }
                } else {
                    communityClass.pullRefreshView.onRefreshComplete();
                }
            }
        }
    }

}
