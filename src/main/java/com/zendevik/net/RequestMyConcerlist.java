/*
 * Fetches one page of a user's list from "gcuser/getConcerList" and parses it as a ReturnData of
 * ConcerSet. The uid, page and page size come from the caller. The signature is computed once from
 * the uid and the device ID when the object is built.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.ConcerSet;

import java.util.Map;

public class RequestMyConcerlist extends JPageRequest<ConcerSet> {

	private Context _ctx;
	private String request = "gcuser/getConcerList";
	private String _ver="1.0";
	private long _uid;
	private String _deviceID,_sign;
	private int _page,_maxresult;
	public RequestMyConcerlist(Context context,long uid,int page,int maxresult) {
		super(context);
		_ctx = context;
		_uid = uid;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Signed before page and maxresult are stored. The order does not matter, because the
		// signature uses only uid and device ID.
		_sign = SignGenerator.buildSignedParams(_uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("uid", _uid);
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
	public ReturnData<ConcerSet> parseInterfaceResult(Gson gson, String data) {
		ReturnData<ConcerSet> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<ConcerSet>>() {
				}.getType());
		return returnObj;
	}
}
