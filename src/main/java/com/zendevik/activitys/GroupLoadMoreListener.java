/*
 * Load-more handler for the group result list that repeats the group search with the activity's
 * stored groupKeyword. groupSearchSource, set when a search starts, selects which group adapter
 * receives the next results.
 */
package com.zendevik.activitys;

import com.zendevik.weigets.LoadMoreListener;

class GroupLoadMoreListener implements LoadMoreListener {

	final SearchActivity activity;

	GroupLoadMoreListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// A source outside 1 to 5 matches no branch and requests nothing.
		if (activity.groupSearchSource == 1) {
			activity.searchGroups(activity.groupKeyword, activity.groupAdapterAg);
		} else if (activity.groupSearchSource == 2) {
			activity.searchGroups(activity.groupKeyword, activity.groupAdapterAh);
		} else if (activity.groupSearchSource == 3) {
			activity.searchGroups(activity.groupKeyword, activity.groupAdapterAi);
		} else if (activity.groupSearchSource == 4) {
			activity.searchGroups(activity.groupKeyword, activity.searchGroupAdapter);
		} else if (activity.groupSearchSource == 5) {
			activity.searchGroups(activity.groupKeyword, activity.historyGroupAdapter);
		}
	}

}
