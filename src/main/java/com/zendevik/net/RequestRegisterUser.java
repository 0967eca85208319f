/*
 * Registers a user through "gcuser/register" and parses the reply as a ReturnData of GcUser. The
 * caller supplies nType, user name, nickname, gender and picture path. The class adds a platform
 * value, the version, the device ID and a signature, and getRequePara writes all nine keys.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GcUser;

import java.util.Map;

public class RequestRegisterUser extends JPageRequest<GcUser> {

	private Context _context;
	private String request = "gcuser/register";
	private String _ver = "1.0";
	/**
	 * No constructor argument sets this, so every instance sends "platform" as 0.
	 */
	private int _platform = 0;

	private int _nType;
	private String _usrName;
	private String _nickName;
	/**
	 * Boxed, so a null gender is accepted and passed on to put unchanged.
	 */
	private Integer _gender;
	private String _picPath;

	private String _deviceID, _sign;

	public RequestRegisterUser(Context context, int nType, String usrName,
			String nickName, Integer gender, String picPath) {
		super(context);
		_context = context;
		_nType = nType;
		_usrName = usrName;
		_nickName = nickName;
		_gender = gender;
		_picPath = picPath;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Signed with uid 0, because no user ID exists before registration. The registration
		// fields themselves are not signed.
		_sign = SignGenerator.buildSignedParams(0L, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("nType", _nType);
		this.put("usrName", _usrName);
		this.put("nickName", _nickName);
		this.put("gender", _gender);
		this.put("picPath", _picPath);
		this.put("ver", _ver);
		this.put("platform", _platform);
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
