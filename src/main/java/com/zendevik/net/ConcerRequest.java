/*
 * Builds the signed "home/concer" request. The constructor reads the device id and signs it with
 * the user id. getRequePara copies each field into the inherited parameter map, and the reply is
 * read as a ReturnData wrapping a Boolean.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;

import java.util.Map;

public class ConcerRequest extends JPageRequest<Boolean> {
	private String request = "home/concer";
	private long _uid;
	private int _ntype;
	/**
	 * Boxed, so a null connId is accepted and is written to the map as a null value.
	 */
	private Long _connId;
	private Context _context;

	private String _deviceID;
	private String _ver = "1.0";
	private String _sign;

	public ConcerRequest(Context context, long uid, int ntype, Long connId) {
		super(context);
		_uid = uid;
		_ntype = ntype;
		_connId = connId;
		_context = context;

		_deviceID = DeviceIdProvider.getDeviceId(_context);
		// The signature covers only uid and device id, not ntype or connId.
		_sign = SignGenerator.generate(uid, _deviceID);

	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ntype", _ntype);
		put("connId", _connId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);

		return parrams;
	}

	@Override
	public String getRequeURI() {

		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<Boolean> parseInterfaceResult(Gson gson, String jsonStr) {

		return gson.fromJson(jsonStr,
				new TypeToken<ReturnData<Boolean>>() {
				}.getType());

	}
}
