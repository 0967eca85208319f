/*
 * Loads the likes list for UserHasGreat and reports through its handler: message 1 after a reply,
 * message 0 after a failure. loading is cleared in both paths.
 */
package com.zendevik.activitys;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class UserHasGreatRequest extends JRequestListener<CollectCommSet> {
	final UserHasGreat great;

	UserHasGreatRequest(UserHasGreat great) {
		this.great = great;
	}

	@Override
      public void onRequSuccess(ReturnData<CollectCommSet> t) {
		if(t!=null) {
			if(t.getAddDatas()!=null) {
				// likes is only replaced when the reply has data; otherwise the earlier list
				// stays.
				great.likes = t.getAddDatas().getResultlist();
			}
		}
		great.loading = false;
		great.handler.sendEmptyMessage(1);
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<CollectCommSet> t) {
		great.handler.sendEmptyMessage(0);
		great.loading = false;
      }

}
