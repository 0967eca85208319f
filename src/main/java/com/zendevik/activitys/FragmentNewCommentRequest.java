/*
 * Handles the reply after a comment is posted from the fragment. The returned comment goes to the
 * top of the list, lastPageCount takes the reported count, and the view refreshes. A reply without
 * a single result changes nothing; a failure only ends the refresh gesture.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCCollComment;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class FragmentNewCommentRequest extends JRequestListener<GCCollComment> {
	final UserCommentsListFragment fragment;

	FragmentNewCommentRequest(UserCommentsListFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
      public void onRequSuccess(ReturnData<GCCollComment> single) {
		if(single!=null && single.getAddDatas()!=null
				&&single.getAddDatas().getSingleResult()!=null) {
			fragment.lastPageCount = single.getAddDatas().getCount();
			GCCollComment comment=(GCCollComment) single.getAddDatas().getSingleResult();
			// Index 0 puts the new comment ahead of all older ones.
			fragment.comments.add(0,comment);
			if(fragment.comments.size() > 0) {
				fragment.refreshComplete();
			}
		}
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<GCCollComment> t) {
		fragment.refreshView.onRefreshComplete();
      }

}
