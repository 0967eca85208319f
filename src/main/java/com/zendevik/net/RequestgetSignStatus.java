/*
 * Builds the request asking whether a user has signed in. The constructor signs the uid with the
 * device id. getRequePara sends uid, version, device id and signature only. parseInterfaceResult
 * decodes the reply into ReturnData of Boolean.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;

import java.util.Map;

/**
 * 获取签到状态
 * 
 */
public class RequestgetSignStatus extends JPageRequest<Boolean>
{
	private String request = "activity/getSignStatus";

	private String _ver = "1.0";

	private long _uid;
	private String _deviceID;
	private String _sign;

	private Context _context;

	public RequestgetSignStatus(Context context, long uid)
	{
		super(context);
		_uid = uid;

		// The device id is read straight from the constructor argument, and the signature built
		// from it and the uid is fixed here.
		_deviceID = DeviceIdProvider.getDeviceId(context);
		_sign = SignGenerator.getSign(_uid, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

	@Override
	public String getRequeURI()
	{
		String url = AppUrl.getAppUrl(request);
		return url;
	}

	@Override
	public ReturnData<Boolean> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		// The TypeToken tells Gson that the payload is a Boolean rather than an object.
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<Boolean>>()
				{
				}.getType());
	}

}
