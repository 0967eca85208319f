/*
 * Builds the paged popular list request by ntype and keeps a copy of a reply only when it passes a
 * text check. The constructor signs with 0 and the device id. parseInterfaceResult first decides
 * whether to store the raw JSON in _jsonString, then always decodes it into ReturnData of
 * PopularSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.PopularSet;

import java.util.Map;

public class RequestgetPopularList extends JPageRequest<PopularSet>
{
	private String request = "communit/getPopularList";

	private String _ver = "1.0";

	private int _ntype;
	private int _page;
	private int _maxresult;
	private String _deviceID;
	private String _sign;
	/**
	 * Holds the last stored reply, or null until one passes the check in parseInterfaceResult.
	 */
	private String _jsonString = null;

	private Context _context;

	public String get_jsonString()
	{
		return _jsonString;
	}

	public void set_jsonString(String _jsonString)
	{
		this._jsonString = _jsonString;
	}

	public RequestgetPopularList(Context context, int ntype, int page,
			int maxResult)
	{
		super(context);
		_ntype = ntype;
		_page = page;
		_maxresult = maxResult;

		_deviceID = DeviceIdProvider.getDeviceId(context);
		_sign = SignGenerator.getSign(0, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("ntype", _ntype);
		put("ver", _ver);
		put("page", _page);
		put("maxresult", _maxresult);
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
	public ReturnData<PopularSet> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		// 仅保存成功的响应
		if (jsonString != null)
		{
			// The check is a plain substring test on the whole text: a reply containing "0000"
			// anywhere is stored. One without it leaves the earlier value untouched, so
			// get_jsonString may return an older reply. The null check above keeps contains from
			// throwing when there is no body.
			if (jsonString.contains("0000"))
			{
				set_jsonString(jsonString);
			}
		}

		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<PopularSet>>()
				{
				}.getType());
	}
}
