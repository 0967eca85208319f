/*
 * Builds the paged request for all goods under one tag of a record. The constructor stores id,
 * tagId and paging, then signs id with the device id. getRequePara sends all seven values.
 * parseInterfaceResult keeps the raw JSON only when it contains "0000", then decodes it into
 * ReturnData of GoodSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GoodSet;

import java.util.Map;

/**
 * 获取商品标签下的所有产品信息
 * 
 */
public class RequestgetTagGoodList extends JPageRequest<GoodSet>
{
	private Context _ctx;

	private String request = "home/getTagGoodList";

	private long _id;
	private long _tagId;
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;
	private String _jsonString;


	public String get_jsonString()
	{
		return _jsonString;
	}

	public void set_jsonString(String _jsonString)
	{
		this._jsonString = _jsonString;
	}

	public RequestgetTagGoodList(Context context, long id, long tagId,
			int page, int maxResult)
	{
		super(context);
		_ctx = context;
		_id = id;
		_tagId = tagId;
		_page = page;
		_maxresult = maxResult;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// The sign covers only id and the device id, so requests for different tagId values under
		// the same id carry the same signature.
		_sign = SignGenerator.getSign(_id, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("id", _id);
		put("tagId", _tagId);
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
	public ReturnData<GoodSet> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		// 仅保存成功的响应
		if (jsonString != null)
		{
			// This is a substring test on the whole reply: any occurrence of "0000" stores it.
			// Without one, the previous value in _jsonString is kept. The null check prevents
			// contains from throwing.
			if (jsonString.contains("0000"))
			{
				set_jsonString(jsonString);
			}
		}
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<GoodSet>>()
				{
				}.getType());
	}
}
