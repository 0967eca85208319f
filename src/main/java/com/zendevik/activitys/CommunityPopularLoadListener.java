/*
 * Applies a star type list reply to CommunityPopularList. On success it clears starTypes when
 * isLoading is set, appends the returned page, stores the total count and calls finishLoading. On
 * failure or a missing list it only ends the grid's refresh animation.
 */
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
		popularList.gridView.onRefreshComplete();
	}

	@Override
	public void onRequSuccess(ReturnData<StarTypelistData> paramT) {
		if (paramT != null) {
			// isLoading is set by a pull-down refresh, so only the first reply after it replaces
			// the old items.
			if (popularList.starTypes != null && popularList.isLoading) {
				popularList.isLoading = false;
				popularList.starTypes.clear();
			}

			if (paramT.getAddDatas() != null) {
				if (paramT.getAddDatas().getResultlist() != null) {
					// 不为空
					popularList.resultCount = paramT.getAddDatas().getCount();
					popularList.starTypes.addAll(paramT.getAddDatas()
							.getResultlist());
					if (popularList.starTypes != null) {
						popularList.finishLoading();
					}
				} else {
					popularList.gridView.onRefreshComplete();
				}
			} else {
				popularList.gridView.onRefreshComplete();
			}
		}
	}

}
