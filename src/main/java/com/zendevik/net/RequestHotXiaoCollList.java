/*
 * Fetches one page of "gcworth/hotXiaoCollList" for a user and hot type, and parses it as a
 * ReturnData of CollectCommSet. All values are stored by the constructor, including a signature
 * computed from the uid and device ID. getRequePara then writes them out as seven keys.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class RequestHotXiaoCollList extends JPageRequest<CollectCommSet> {

	private Context _ctx;
	private String request = "gcworth/hotXiaoCollList";
	private String _ver = "1.0";
	private long _uid;
	private String _deviceID, _sign;
	/**
	 * _hotType goes out as "hotType". Page and maxresult are sent without any range check.
	 */
	private int _hotType,_page,_maxresult;

	public RequestHotXiaoCollList(Context context, long uid, int hotType,
			int page, int maxresult) {
		super(context);
		_ctx = context;
		_uid = uid;
		_hotType = hotType;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Computed once here, so it reflects the uid given at construction. hotType, page and
		// maxresult are not signed.
		_sign = SignGenerator.buildSignedParams(_uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("uid", _uid);
		this.put("hotType", _hotType);
		this.put("ver", _ver);
		this.put("deviceID", _deviceID);
		this.put("sign", _sign);
		this.put("page", _page);
		this.put("maxresult", _maxresult);
		return parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson,
			String data) {
		ReturnData<CollectCommSet> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<CollectCommSet>>() {
				}.getType());
		return returnObj;
	}
}
