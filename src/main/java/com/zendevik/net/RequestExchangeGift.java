/*
 * Builds the signed parameters for "activity/exchange", which sends a user ID, an exchange ID and
 * an address ID, and parses the JSON reply as a ReturnData of GcUser. The constructor reads the
 * device ID and computes the signature once. After that, getRequePara only copies stored values
 * into the map.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GcUser;

import java.util.Map;

public class RequestExchangeGift extends JPageRequest<GcUser> {

	private Context _ctx;
	private long _uid,_exchId,_adressId;
	private String request = "activity/exchange";
	private String _ver="1.0";
	private String _deviceID,_sign;
	public RequestExchangeGift(Context context,long uid,long exchId,long adressId) {
		super(context);
		_ctx = context;
		_uid = uid;
		_exchId = exchId;
		_adressId = adressId;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// The signature takes only the uid and the device ID, so exchId and adressId are never
		// part of it.
		_sign = SignGenerator.buildSignedParams(_uid, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("uid", _uid);
		this.put("exchId", _exchId);
		this.put("adressId", _adressId);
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
	public ReturnData<GcUser> parseInterfaceResult(Gson gson, String data) {
		// The anonymous TypeToken subclass keeps the full generic type ReturnData<GcUser> at
		// runtime, which Gson needs to fill the nested payload type.
		ReturnData<GcUser> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<GcUser>>() {
				}.getType());
		return returnObj;
	}
}
