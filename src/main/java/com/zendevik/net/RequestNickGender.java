/*
 * Sends a new nickname and gender for a user to "gcuser/updateUser" and parses the reply as a
 * ReturnData of GcUser. The constructor stores both values. It also builds a signature from the
 * uid and the device ID, and getRequePara writes all of it out as six keys.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GcUser;

import java.util.Map;

public class RequestNickGender extends JPageRequest<GcUser> {

	private Context _ctx = null;
	private String request = "gcuser/updateUser";
	private String _ver = "1.0";
	private long _uid;
	private String _nickName;
	/**
	 * An Integer rather than an int, so a null gender is accepted and put under "gender" as given.
	 */
	private Integer _gender;
	private String _deviceID, _sign;

	public RequestNickGender(Context context, long uid, String nickName,
			Integer gender) {
		super(context);
		_ctx = context;
		_uid = uid;
		_nickName = nickName;
		_gender = gender;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Neither nickName nor gender is part of the signature, only the uid and the device ID.
		_sign = SignGenerator.buildSignedParams(_uid, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("uid", _uid);
		this.put("nickName", _nickName);
		this.put("gender", _gender);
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
		ReturnData<GcUser> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<GcUser>>() {
				}.getType());
		return returnObj;
	}
}
