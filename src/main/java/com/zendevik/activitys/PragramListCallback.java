/*
 * Handles the collection-list response for PragramActivity and draws a non-empty list through
 * showCollections, using the adapter given at construction. A failure, an empty list or a missing
 * list ends the pull-to-refresh animation and hides the progress bar.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.adapters.CollectAdapter;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

	class PragramListCallback extends
			JRequestListener<CollectCommSet> {

		private final CollectAdapter adapter;

		PragramListCallback(PragramActivity subActivity,
				CollectAdapter collectadapter) {
			activity = subActivity;
			adapter = collectadapter;

		}

		final PragramActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<CollectCommSet> returndata) {

			activity.listView.onRefreshComplete();
			activity.progressBar.setVisibility(View.GONE);
		}

		@SuppressWarnings({ "rawtypes", "unused" })
		public void onRequSuccess(ReturnData<CollectCommSet> returndata) {
			// A null response or payload returns without touching the list, the refresh state or
			// the progress bar.
			if (returndata != null && returndata.getAddDatas() != null) {
				if (returndata.getAddDatas().getResultlist() != null) {
					activity.loadedCount = returndata.getAddDatas().getCount();
					activity.collections = returndata.getAddDatas().getResultlist();
					if (activity.collections.size() > 0) {
						// On this branch only the progress bar is hidden; this method does not
						// call onRefreshComplete here.
						activity.showCollections(adapter);
						activity.progressBar.setVisibility(View.GONE);

					} else {
						activity.listView.onRefreshComplete();
						activity.progressBar.setVisibility(View.GONE);
					}
				} else {
					activity.listView.onRefreshComplete();
					activity.progressBar.setVisibility(View.GONE);

				}
			}
		}
	}
