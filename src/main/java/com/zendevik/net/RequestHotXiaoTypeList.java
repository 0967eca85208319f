/*
 * Fetches one page of "gcworth/hotXiaoTypeList" for a given ntype and parses it as a ReturnData of
 * HotXiaoTypes. No user ID is sent. The signature is built from uid 0 and the device ID when the
 * object is constructed.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.HotXiaoTypes;

import java.util.Map;

public class RequestHotXiaoTypeList extends JPageRequest<HotXiaoTypes> {

	private Context _ctx;
	private String request = "gcworth/hotXiaoTypeList";
	private String _ver="1.0";
	private String _deviceID,_sign;
	private int _ntype,_page,_maxresult;
	public RequestHotXiaoTypeList(Context context,int ntype,int page,int maxresult) {
		super(context);
		_ntype = ntype;
		_page = page;
		_maxresult = maxresult;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Uses uid 0 because this request carries no user. ntype, page and maxresult stay outside
		// the signature.
		_sign = SignGenerator.buildSignedParams(0L, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("ntype", _ntype);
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
	public ReturnData<HotXiaoTypes> parseInterfaceResult(Gson gson, String data) {
		ReturnData<HotXiaoTypes> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<HotXiaoTypes>>() {
				}.getType());
		return returnObj;
	}
}
