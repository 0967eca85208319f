/*
 * Builds the signed, paged "goods/getTopList" request by type. The raw reply text is stored before
 * it is parsed as a ReturnData of GCGoodTopType, so callers can read it back through
 * get_jsonString.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCGoodTopType;

import java.util.Map;

public class GoodTopTypeListRequest extends JPageRequest<GCGoodTopType> {
	private String request = "goods/getTopList";
	private int _nType;
	private Context _ctx;
	/**
	 * Holds the last parsed reply and is null until parseInterfaceResult has run.
	 */
	private String _jsonString = null;
	private String _deviceID;
	private String _ver = "1.0";
	private String _sign;

	private int _page;
	private int _maxresult;

	public GoodTopTypeListRequest(Context context, int nType, int page,
			int maxresult) {
		super(context);
		_ctx = context;
		_nType = nType;

		_page = page;
		_maxresult = maxresult;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// No id is tied to this list, so the signature is generated with 0 as its id argument plus
		// the device id.
		_sign = SignGenerator.generate(0, _deviceID);

	}

	@Override
	public Map<String, Object> getRequePara() {
		put("ntype", _nType);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);

		return parrams;
	}

	@Override
	public String getRequeURI() {

		return AppUrl.getAppUrl(request);
	}

	public String get_jsonString() {
		return _jsonString;
	}

	@Override
	public ReturnData<GCGoodTopType> parseInterfaceResult(Gson gson,
			String jsonStr) {

		// Stored before parsing, so the text is kept even if Gson then throws.
		_jsonString = jsonStr;
		return gson.fromJson(jsonStr,
				new TypeToken<ReturnData<GCGoodTopType>>() {
				}.getType());

	}

}
