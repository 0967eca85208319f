/*
 * Handles the reply after a comment is posted from UserCommentsList. The returned comment is
 * inserted at the top of the list, lastPageCount takes the reported count, and refreshComplete
 * runs. Replies without a single result change nothing; a failure only ends the refresh gesture.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCCollComment;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class NewCommentRequest extends JRequestListener<GCCollComment> {
	final UserCommentsList list;

	NewCommentRequest(UserCommentsList list) {
		this.list = list;
	}

	@SuppressWarnings("unchecked")
	@Override
      public void onRequSuccess(ReturnData<GCCollComment> single) {
		if(single!=null && single.getAddDatas()!=null
				&&single.getAddDatas().getSingleResult()!=null) {
			list.lastPageCount = single.getAddDatas().getCount();
			GCCollComment comment=(GCCollComment) single.getAddDatas().getSingleResult();
			list.comments.add(0,comment);
			if(list.comments.size() > 0) {
				list.refreshComplete();
			}
		}
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<GCCollComment> t) {
		list.refreshView.onRefreshComplete();
      }

}
