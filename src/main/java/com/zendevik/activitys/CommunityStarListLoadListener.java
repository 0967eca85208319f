package com.zendevik.activitys;

import com.zendevik.datas.StarTypelistData;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.LoadingDialog;

/**
 * 
 * 首页  上拉下啦加载事件
 * 
 */
class CommunityStarListLoadListener extends
        JRequestListener<StarTypelistData> {
    
    final CommunityClass communityClass;

    CommunityStarListLoadListener(CommunityClass communityClass) {
        super();
        this.communityClass = communityClass;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<StarTypelistData> paramT) {
        LoadingDialog.dismiss();
        communityClass.pullRefreshView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<StarTypelistData> paramT) {
        LoadingDialog.dismiss();
        
        if (paramT != null) {
            if (communityClass.starList != null && communityClass.isRefresh) {
                communityClass.isRefresh = false;
                communityClass.starList.clear();
            }
            if (paramT.getAddDatas() != null) {
                if (paramT.getAddDatas().getResultlist() != null) {
                    // 不为空
                    communityClass.totalCount = paramT.getAddDatas().getCount();
                    communityClass.starList.addAll(paramT.getAddDatas()
                            .getResultlist());
                    if (communityClass.starList != null) {
                        communityClass.showList();
                    }
                } else {
                    communityClass.pullRefreshView.onRefreshComplete();
                }
            }
        }
    }

}
