/*
 * Builds the request for a user's privacy settings identified by uid. The constructor signs the
 * uid with the device id, and getRequePara sends uid, version, device id and signature, with no
 * paging values. parseInterfaceResult decodes the reply into ReturnData of UserPrivacyDatas.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.UserPrivacyDatas;

import java.util.Map;

/**
 * 获取用户的各类隐私信息
 */
public class RequestgetPriacy extends JPageRequest<UserPrivacyDatas>
{
	private Context _ctx;

	private String request = "gcuser/getPriacy";

	private long _uid;
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;

	public RequestgetPriacy(Context context, long uid)
	{
		super(context);
		_ctx = context;
		_uid = uid;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// The signature depends on the uid and the device id fetched just before, so a request
		// object is bound to one user for its whole life.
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
	public ReturnData<UserPrivacyDatas> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<UserPrivacyDatas>>()
				{
				}.getType());
	}
}
