/*
 * Handles the star list reply for CommunityClass, using the same ready flag and count fields as
 * the film listener. A success clears stars when ready is set, appends the returned page, records
 * the total count and calls onRefreshDone. Failures and replies without a list only end the scroll
 * view refresh. Each callback hides the shared loading dialog first.
 */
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
        communityClass.scrollView.onRefreshComplete();
    }

    @Override
    public void onRequSuccess(ReturnData<StarTypelistData> paramT) {
        LoadingDialog.dismiss();
        
        if (paramT != null) {
            // The list is cleared only once per refresh, because ready is reset here and later
            // pages are appended.
            if (communityClass.stars != null && communityClass.ready) {
                communityClass.ready = false;
                communityClass.stars.clear();
            }
            if (paramT.getAddDatas() != null) {
                if (paramT.getAddDatas().getResultlist() != null) {
                    // 不为空
                    communityClass.count = paramT.getAddDatas().getCount();
                    // addAll runs before the null test below, so stars must already exist when a
                    // result arrives.
                    communityClass.stars.addAll(paramT.getAddDatas()
                            .getResultlist());
                    if (communityClass.stars != null) {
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
