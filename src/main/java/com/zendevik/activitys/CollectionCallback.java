/*
 * Network callback for one page of StarsCollocations' collection list. On success it stores the
 * count and list, caches the request's raw JSON under the given key, advances the page and sets
 * hasMore. Every outcome then clears loading and signals the activity's handler.
 */
package com.zendevik.activitys;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.GetCollectionRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;

class CollectionCallback extends JRequestListener<CollectCommSet> {

	private final GetCollectionRequest request;
	private final ACache cache;
	private final String cacheKey;
	final StarsCollocations collocations;

	CollectionCallback(StarsCollocations collocations, GetCollectionRequest request, ACache cache,
			String cacheKey) {
		super();
		this.collocations = collocations;
		this.request = request;
		this.cache = cache;
		this.cacheKey = cacheKey;
	}

	@Override
	public void onRequFail(boolean can_retry, Exception e, ReturnData<CollectCommSet> data) {
		// loading is cleared before code 0 is sent, so the handler's failure path sees the request
		// as finished.
		collocations.loading = false;
		collocations.handler.sendEmptyMessage(0);
	}

	@Override
	public void onRequSuccess(ReturnData<CollectCommSet> data) {
		if (data != null && data.getAddDatas() != null && data.getAddDatas().getResultlist() != null) {
			collocations.totalCount = data.getAddDatas().getCount();
			collocations.collects = new ArrayList<CollectCommSet>();
			collocations.collects = data.getAddDatas().getResultlist();
			if (collocations.collects != null) {
				// cache the raw response for 600 seconds
				String value = request.get_jsonString();
				// cacheKey comes from the caller, so the caller decides which request a cached
				// entry belongs to.
				cache.put(cacheKey, value, 600);
				collocations.cacheLoads++;
				collocations.hasTotalCount = true;
				collocations.totalCount = (int) data.getAddDatas().getTotalrecord();
			}
		}
		// This also runs for responses that fail the checks above, so the handler gets code 1
		// after every success callback.
		collocations.loading = false;
		collocations.handler.sendEmptyMessage(1);
	}

}
