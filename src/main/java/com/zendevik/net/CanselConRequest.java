/*
 * Request for the home/unConcer path. It sends uid, ntype, connId, ver, a device id and a
 * signature derived from uid and device id, and parses the reply as ReturnData of Boolean.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;

import java.lang.reflect.Type;
import java.util.Map;

public class CanselConRequest extends JPageRequest<Boolean> {

	private String request = "home/unConcer";
	private String _ver = "1.0";
	private long _uid;
	private int _ntype;
	private Long _connId;
	private Context _context;

	private String _deviceID;
	private String _sign;

	public CanselConRequest(Context context, long uid, int ntype, Long connId) {
		super(context);
		this._uid = uid;
		this._ntype = ntype;
		this._connId = connId;
		this._context = context;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Device id and signature are fixed here, so an instance signs only for the uid it was
		// built with.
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
	public ReturnData<Boolean> parseInterfaceResult(Gson gSon, String json) {
		// TypeToken keeps the generic type so the reply becomes ReturnData<Boolean>.
		Type type = new TypeToken<ReturnData<Boolean>>() {
		}.getType();
		return gSon.fromJson(json, type);
	}

}
