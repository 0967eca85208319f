package com.zendevik.weigets;

import com.zendevik.datas.GCColumn;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetHotColumnList;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

/**
 * Answer to the banner's column request: keeps the answer in the cache for an hour and hands the
 * columns to the frame.
 */
class BanRequestCallback extends JRequestListener<GCColumn> {

	final BanViewFrame frame;
	private final RequestgetHotColumnList request;
	private final ACache cache;

	BanRequestCallback(BanViewFrame frame, RequestgetHotColumnList request, ACache cache) {
		this.frame = frame;
		this.request = request;
		this.cache = cache;
	}

	@Override
	public void onRequFail(boolean isExecuted, Exception error, ReturnData<GCColumn> response) {
	}

	@Override
	public void onRequSuccess(ReturnData<GCColumn> response) {
		if (response != null && response.getAddDatas() != null
				&& response.getAddDatas().getResultlist() != null) {
			cache.put(frame.cacheKey, request.get_jsonString(), 3600);
			BanViewFrame.deliverColumns(frame, response.getAddDatas().getResultlist());
		}
	}
}
