/*
 * Builds the signed "home/concerStatus" request, which sends uid, ntype and connId and reads back
 * a ReturnData wrapping a Boolean. It takes the same inputs as ConcerRequest but calls a different
 * endpoint.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;

import java.util.Map;

public class RequestConcerStatus extends JPageRequest<Boolean> {
	private String request = "home/concerStatus";
	private Context _context = null;

	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;

	private long _uid;
	private int _ntype;
	/**
	 * A primitive long, so connId here cannot be null, unlike the boxed field in ConcerRequest.
	 */
	private long _connId;

	public RequestConcerStatus(Context context, long uid, int ntype,
			long connId) {
		super(context);

		_context = context;

		_uid = uid;
		_ntype = ntype;
		_connId = connId;

		_deviceID = DeviceIdProvider.getDeviceId(_context);
		// Only uid and device id are signed; ntype and connId are sent unsigned.
		_sign = SignGenerator.generate(uid, _deviceID);

	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("ver", _ver);
		put("ntype", _ntype);
		put("connId", _connId);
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
