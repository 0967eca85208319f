/*
 * Receives a page of comments for UserCommentsListFragment. If the fragment's loading flag was set
 * by a pull-down, the list is cleared and the flag reset first. The result list is then appended,
 * the reported count is kept in lastPageCount, and refreshComplete is called. A null reply, a
 * reply without data, or a failure only ends the refresh gesture.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCCollComment;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class FragmentCommentsPageRequest extends JRequestListener<GCCollComment> {
	final UserCommentsListFragment fragment;

	FragmentCommentsPageRequest(UserCommentsListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
      public void onRequSuccess(ReturnData<GCCollComment> t) {
		if(t!=null) {
			if(fragment.comments != null && fragment.loading) {
				fragment.loading = false;
				fragment.comments.clear();
			}
			if(t.getAddDatas()!=null) {
				if(t.getAddDatas().getResultlist() != null) {
					fragment.lastPageCount = t.getAddDatas().getCount();
					fragment.comments.addAll(t.getAddDatas().getResultlist());
					if(fragment.comments != null) {
						fragment.refreshComplete();
					}
				}else {
					fragment.refreshView.onRefreshComplete();
				}
			}else {
				fragment.refreshView.onRefreshComplete();
			}
		}else {
			fragment.refreshView.onRefreshComplete();
		}
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<GCCollComment> t) {
		fragment.refreshView.onRefreshComplete();
      }

}
