/*
 * Requests "home/getMyStyleList" for a user and parses the reply as a ReturnData of GCStyle.
 * Unlike the other requests here, it also keeps the raw response text. parseInterfaceResult stores
 * that text before deserializing, and get_jsonString hands it back afterwards.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCStyle;

import java.util.Map;

public class RequestMyStyle extends JPageRequest<GCStyle> {

	private String request = "home/getMyStyleList";
	private Context _ctx;
	private String _ver = "1.0";
	private long _uid;
	private String _deviceID, _sign;

	/**
	 * Null until parseInterfaceResult runs or set_jsonString is called.
	 */
	private String _jsonString = null;

	public RequestMyStyle(Context context, Long uid) {
		super(context);
		_ctx = context;
		// uid is a boxed Long, so a null argument throws NullPointerException on this unboxing.
		_uid = uid;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		_sign = SignGenerator.buildSignedParams(uid.longValue(), _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("ver", _ver);
		this.put("deviceID", _deviceID);
		this.put("sign", _sign);
		this.put("uid", _uid);
		return parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	public String get_jsonString() {
		return _jsonString;
	}

	@Override
	public ReturnData<GCStyle> parseInterfaceResult(Gson gson, String data) {
		// Saved before Gson parses it, so the raw text is kept even if fromJson then throws.
		_jsonString = data;
		ReturnData<GCStyle> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<GCStyle>>() {
				}.getType());
		return returnObj;
	}

	public void set_jsonString(String jsonString) {
		_jsonString = jsonString;
	}

}
