/*
 * Handles the collection-list response for PlaceActivity. A usable list is stored with its total
 * count and drawn through updateCollectionList, while a failure or a missing list only hides the
 * progress bar.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;

	class PlaceListCallback extends JRequestListener<CollectCommSet> {

		PlaceListCallback(PlaceActivity subActivity) {
			activity = subActivity;
		}

		final PlaceActivity activity;

		public void onRequFail(boolean flag, Exception exception,
				ReturnData<CollectCommSet> returndata) {
			activity.progressBar.setVisibility(View.GONE);
		}

		@SuppressWarnings({ "rawtypes", "unused" })
		public void onRequSuccess(ReturnData<CollectCommSet> returndata) {
			// A null response or null payload changes nothing and leaves the progress bar as it
			// was.
			if (returndata != null && returndata.getAddDatas() != null) {
				if (returndata.getAddDatas().getResultlist() != null) {
					activity.loadedCount = returndata.getAddDatas().getCount();
					activity.collections = new ArrayList<>();
					// The list from the response replaces the one just created, so collections
					// ends up as the server's list.
					activity.collections = returndata.getAddDatas().getResultlist();
					if (activity.collections != null) {
						activity.updateCollectionList();
					}
				} else {
					activity.progressBar.setVisibility(View.GONE);
				}
			}
		}
}
