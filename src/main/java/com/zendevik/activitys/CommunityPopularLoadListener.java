package com.zendevik.activitys;

import com.zendevik.datas.StarTypelistData;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * 可刷新或者加载的数据适配
 * 
 * 
 */
class CommunityPopularLoadListener extends
		JRequestListener<StarTypelistData> {

	final CommunityPopularList popularList;

	CommunityPopularLoadListener(CommunityPopularList p) {
		popularList = p;
	}

	@Override
	public void onRequFail(boolean paramBoolean, Exception paramException,
			ReturnData<StarTypelistData> paramT) {
		popularList.pullRefreshGrid.onRefreshComplete();
	}

	@Override
	public void onRequSuccess(ReturnData<StarTypelistData> paramT) {
		if (paramT != null) {
			if (popularList.starList != null && popularList.isRefresh) {
				popularList.isRefresh = false;
				popularList.starList.clear();
			}

			if (paramT.getAddDatas() != null) {
				if (paramT.getAddDatas().getResultlist() != null) {
					// 不为空
					popularList.totalCount = paramT.getAddDatas().getCount();
					popularList.starList.addAll(paramT.getAddDatas()
							.getResultlist());
					if (popularList.starList != null) {
						popularList.showList();
					}
				} else {
					popularList.pullRefreshGrid.onRefreshComplete();
				}
			}
		}
	}

}
