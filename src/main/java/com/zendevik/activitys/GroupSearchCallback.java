/*
 * Network callback for a group search started by SearchActivity, mirroring the goods callback.
 * Results go to the activity's groupList and groupLoadedCount, then to showGroupResult with the
 * adapter chosen when the search began. An empty or missing list replaces the result list and its
 * controls with a hint.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.Toast;

import com.zendevik.adapters.MultiTypeAdapter;
import com.zendevik.datas.ConcerSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class GroupSearchCallback extends JRequestListener<ConcerSet> {

	private final MultiTypeAdapter adapter;
	final SearchActivity activity;

	GroupSearchCallback(SearchActivity activity, MultiTypeAdapter adapter) {
		super();
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onRequFail(boolean can_retry, Exception e, ReturnData<ConcerSet> data) {
		// Failure with data shows the empty group view and hint; failure without data shows a
		// network toast. Either way the list's load-more state is completed so it can fire again.
		if (data != null) {
			activity.showEmptyGroupView();
			activity.emptyHint.setText("请搜索正确的明星,地址,节目,风格,影视");
			activity.resultList.hideFooter();
		} else {
			Toast.makeText(activity, "网络出错", Toast.LENGTH_SHORT).show();
			activity.resultList.hideFooter();
		}
	}

	@Override
	public void onRequSuccess(ReturnData<ConcerSet> data) {
		if (data != null && data.getAddDatas() != null) {
			if (data.getAddDatas().getResultlist() != null) {
				activity.groupList = data.getAddDatas().getResultlist();
				activity.groupLoadedCount = data.getAddDatas().getCount();
				// An empty first page hides the result list, history controls and cancel button
				// and shows the hint text.
				if (activity.groupList.size() > 0 || activity.groupPage > 1) {
					activity.showGroupResult(adapter, activity.groupList);
				} else {
					activity.emptyHint.setVisibility(View.VISIBLE);
					activity.resultList.setVisibility(View.GONE);
					activity.clearHistoryButton.setVisibility(View.GONE);
					activity.historyDivider.setVisibility(View.GONE);
					activity.filterHint.setVisibility(View.GONE);
					activity.cancelButton.setVisibility(View.GONE);
					activity.emptyHint.setText("请搜索正确的明星,地址,节目,风格,影视");
				}
			} else {
				// A null list gets the same hidden views and hint, and also completes the list's
				// load-more state.
				activity.emptyHint.setVisibility(View.VISIBLE);
				activity.resultList.setVisibility(View.GONE);
				activity.clearHistoryButton.setVisibility(View.GONE);
				activity.historyDivider.setVisibility(View.GONE);
				activity.filterHint.setVisibility(View.GONE);
				activity.cancelButton.setVisibility(View.GONE);
				activity.emptyHint.setText("请搜索正确的明星,地址,节目,风格,影视");
				activity.resultList.hideFooter();
			}
		}

	}
}
