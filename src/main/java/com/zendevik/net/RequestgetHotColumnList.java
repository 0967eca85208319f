/*
 * Builds the paged request for the featured column list and keeps the raw reply text. The
 * constructor signs with 0 and the device id. getRequePara sends version, device id, signature and
 * paging, with no record id. parseInterfaceResult stores the JSON string in _jsonString before
 * decoding it into ReturnData of GCColumn, so callers can read it afterwards through
 * get_jsonString.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCColumn;

import java.util.Map;

/**
 * 获取精品栏目
 * 
 */
public class RequestgetHotColumnList extends JPageRequest<GCColumn>
{
	private Context _ctx;

	private String request = "home/getHotColumnList";

	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;
	/**
	 * Null until parseInterfaceResult runs. After that it holds the latest reply, unless a caller
	 * replaces it through the setter.
	 */
	private String _jsonString=null;
	public String get_jsonString() {
		return _jsonString;
	}

	public void set_jsonString(String _jsonString) {
		this._jsonString = _jsonString;
	}

	public RequestgetHotColumnList(Context context, int page, int maxResult)
	{
		super(context);
		_ctx = context;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		_sign = SignGenerator.getSign(0, _deviceID);

		_page = page;
		_maxresult = maxResult;
	}

	@Override
	public Map<String, Object> getRequePara()
	{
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
	public ReturnData<GCColumn> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		// The reply is stored unconditionally and before decoding, so any reply is kept whatever
		// its content, even one for which Gson then throws.
		_jsonString=jsonString;
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<GCColumn>>()
				{
				}.getType());
	}
}
