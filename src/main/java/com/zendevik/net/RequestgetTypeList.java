/*
 * Builds the paged goods type list request under one parent type. The constructor signs with 0 and
 * the device id. getRequePara sends parentID, version, device id, signature and paging.
 * parseInterfaceResult saves every raw reply in _jsonString, which is exposed only through a
 * getter, before decoding it into ReturnData of GCGoodsType.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCGoodsType;

import java.util.Map;

public class RequestgetTypeList extends JPageRequest<GCGoodsType>
{
	private Context _ctx;

	private String request = "goods/getTypeList";

	/**
	 * A boxed Long, so null can be passed as parentID and is placed into the parameters as is.
	 */
	private Long _parentID;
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

	public RequestgetTypeList(Context context, Long parentID, int page,
			int maxResult)
	{
		super(context);
		_ctx = context;
		_parentID = parentID;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		_sign = SignGenerator.getSign(0, _deviceID);

		_page = page;
		_maxresult = maxResult;
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("parentID", _parentID);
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
	public ReturnData<GCGoodsType> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		// Saved before decoding and without any check, so even a reply that Gson then fails on
		// remains readable through get_jsonString.
		_jsonString=jsonString;
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<GCGoodsType>>()
				{
				}.getType());
	}
}
