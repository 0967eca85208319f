/*
 * Request listener for star type data whose success and failure callbacks are both empty, so no
 * reply changes CommunityClass, its dialog or its refresh state.
 */
package com.zendevik.activitys;

import com.zendevik.datas.StarTypelistData;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * 
 * 社区首页明星类型加载页面  首页
 *
 */
class CommunityStarTypeRequestListener extends JRequestListener<StarTypelistData> {
    
    final CommunityClass communityClass;

    CommunityStarTypeRequestListener(CommunityClass communityClass) {
        super();
        this.communityClass = communityClass;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<StarTypelistData> paramT) {
    }

    @Override
    public void onRequSuccess(ReturnData<StarTypelistData> paramT) {
        
    }

}
