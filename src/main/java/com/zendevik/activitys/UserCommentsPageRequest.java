/*
 * Receives a page of comments for UserCommentsList. If a pull-down set loading, the list is
 * cleared and the flag reset first. The result list is then appended, the count is kept in
 * lastPageCount, and refreshComplete runs. A reply without data, or a failure, only ends the
 * refresh gesture.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCCollComment;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class UserCommentsPageRequest extends JRequestListener<GCCollComment> {
	final UserCommentsList list;

	UserCommentsPageRequest(UserCommentsList list) {
		this.list = list;
	}

	@Override
      public void onRequSuccess(ReturnData<GCCollComment> t) {
		if(t!=null) {
			if(list.comments != null && list.loading) {
				list.loading = false;
				list.comments.clear();
			}
			if(t.getAddDatas()!=null) {
				if(t.getAddDatas().getResultlist() != null) {
					list.lastPageCount = t.getAddDatas().getCount();
					list.comments.addAll(t.getAddDatas().getResultlist());
					if(list.comments != null) {
						list.refreshComplete();
					}
				}else {
					list.refreshView.onRefreshComplete();
				}
			}else {
				list.refreshView.onRefreshComplete();
			}
		}
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<GCCollComment> t) {
		list.refreshView.onRefreshComplete();
      }

}
