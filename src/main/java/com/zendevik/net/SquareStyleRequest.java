/*
 * Requests one page of the square's styles ("square/getStyleList"). Like RequestMyStyle it keeps
 * the raw reply, which its listeners cache.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCStyle;

import java.util.Map;

public class SquareStyleRequest extends JPageRequest<GCStyle> {
	private String request = "square/getStyleList";
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";
	private int _page;
	private int _maxresult;
	/**
	 * Null until a reply has been parsed.
	 */
	private String _jsonString = null;

	public SquareStyleRequest(Context ctx, int page, int maxresult) {
		super(ctx);
		// The device id and sign are computed once here, so every send of this request object
		// carries the same sign.
		_deviceID = DeviceIdProvider.getDeviceId(ctx);
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public Map<String, Object> getRequePara() {
		super.put("ver", _ver);
		super.put("deviceID", _deviceID);
		super.put("sign", _sign);
		super.put("page", _page);
		super.put("maxresult", _maxresult);
		// Returns the inherited parrams map itself, not a copy, after putting the five parameters
		// into it.
		return super.parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	public String get_jsonString() {
		return _jsonString;
	}

	@Override
	public ReturnData<GCStyle> parseInterfaceResult(Gson gson, String data) {
		// Stored before parsing, so the raw text is kept even if Gson throws.
		_jsonString = data;
		// The TypeToken keeps the generic type, so Gson builds ReturnData of GCStyle instead of
		// plain maps.
		return gson.fromJson(data, new TypeToken<ReturnData<GCStyle>>() {
		}.getType());
	}
}
