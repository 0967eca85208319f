/*
 * Builds the paged request for everything a given user follows. The constructor stores the uid and
 * paging values, then derives the device id and a signature from them. getRequePara sends uid,
 * version, device id, signature and paging. parseInterfaceResult decodes the reply into ReturnData
 * of CollectCommSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

/**
 * 获取我关注的所有信息
 * 
 */
public class RequestgetConcerCollList extends JPageRequest<CollectCommSet>
{
	private Context _ctx;

	private String request = "home/getConcerCollList";

	private long _uid;
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetConcerCollList(Context context, long uid, int page,
			int maxResult)
	{
		super(context);
		_ctx = context;
		_uid = uid;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// The signature covers only the uid and the device id, so requests for different pages of
		// the same user share one signature.
		_sign = SignGenerator.getSign(_uid, _deviceID);

		_page = page;
		_maxresult = maxResult;
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("uid", _uid);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

	@Override
	public String getRequeURI()
	{
		String url = AppUrl.getAppUrl(request);
		return url;
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		// The TypeToken captures the generic target, so Gson can build the CollectCommSet payload
		// inside ReturnData.
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<CollectCommSet>>()
				{
				}.getType());
	}
}
