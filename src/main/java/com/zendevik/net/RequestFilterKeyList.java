/*
 * Asks "system/filterKeyList" for its list and parses the reply as a ReturnData of FilterKey. No
 * user is involved, so the parameters are just the version, the device ID and a signature, all
 * fixed when the object is built.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.FilterKey;

import java.util.Map;

public class RequestFilterKeyList extends JPageRequest<FilterKey> {

	private Context _ctx;
	private String request = "system/filterKeyList";
	private String _ver="1.0";
	private String _deviceID,_sign;
	public RequestFilterKeyList(Context context) {
		super(context);
		_ctx = context;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Signed with uid 0, the same value every request here uses when it carries no user ID.
		_sign = SignGenerator.buildSignedParams(0L, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("ver", _ver);
		this.put("deviceID", _deviceID);
		this.put("sign", _sign);
		return parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<FilterKey> parseInterfaceResult(Gson gson, String data) {
		ReturnData<FilterKey> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<FilterKey>>() {
				}.getType());
		return returnObj;
	}
}
