/*
 * Handles the reply for the followed list on UserFocus. A reply with a result list records the
 * reported count, adds the rows, and lets the screen redraw through onConcernsLoaded. The loading
 * dialog is dismissed on success and on failure.
 */
package com.zendevik.activitys;

import com.zendevik.datas.ConcerSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.LoadingDialog;

class FocusListRequest extends JRequestListener<ConcerSet> {
	final UserFocus focus;

	FocusListRequest(UserFocus focus) {
		this.focus = focus;
	}

	@Override
      public void onRequSuccess(ReturnData<ConcerSet> t) {
		LoadingDialog.dismiss();
		if(t!=null) {
			// A pull-down sets resumed. Clearing here, only after a reply arrives, keeps the old
			// rows on screen until the new page replaces them.
			if(focus.concerns != null && focus.resumed) {
				focus.resumed = false;
				focus.concerns.clear();
			}
			if(t.getAddDatas()!=null) {
				if(t.getAddDatas().getResultlist() != null) {
					focus.receivedCount = t.getAddDatas().getCount();
					focus.concerns.addAll(t.getAddDatas().getResultlist());
					if(focus.concerns != null) {
						focus.onConcernsLoaded();
					}
				}else {
					// A reply without a result list still ends the pull gesture, so the refresh
					// indicator stops.
					focus.listView.onRefreshComplete();
				}
			}else {
				focus.listView.onRefreshComplete();
			}
		}
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<ConcerSet> t) {
		focus.listView.onRefreshComplete();
		LoadingDialog.dismiss();
      }

}
