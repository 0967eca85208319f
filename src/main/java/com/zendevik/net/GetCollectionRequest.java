/*
 * Builds the signed, paged "home/getCommCollList" request and keeps the raw JSON of the reply. The
 * two constructors differ only in whether a uid is given, and both sign the item id with the
 * device id. Once parseInterfaceResult has run, get_jsonString returns the exact text that was
 * parsed.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class GetCollectionRequest extends JPageRequest<CollectCommSet> {
	private String request = "home/getCommCollList";
	private long _id;
	private long _uid;
	private int _nType;
	private Context _context;
	/**
	 * Null until a reply has been parsed.
	 */
	private String _jsonString = null;

	private String _deviceID;
	private String _ver = "1.0";
	private String _sign;

	private int _page;
	private int _maxresult;

	/**
	 * Leaves _uid at its default 0, which getRequePara still sends as "uid" = 0.
	 */
	public GetCollectionRequest(Context context, long id, int nType, int page,
			int maxresult) {
		super(context);
		_context = context;
		_id = id;
		_nType = nType;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		_sign = SignGenerator.generate(id, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	public GetCollectionRequest(Context context, long id, long uid, int nType,
			int page, int maxresult) {
		super(context);
		_context = context;
		_id = id;

		_uid = uid;

		_nType = nType;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		_sign = SignGenerator.generate(id, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	/**
	 * Writes all eight keys, including page and maxresult from the constructor, so values set
	 * through the base class setters are not what is sent.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		put("id", _id);
		put("uid", _uid);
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
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson,
			String jsonStr) {
		_jsonString = jsonStr;
		return gson.fromJson(jsonStr,
				new TypeToken<ReturnData<CollectCommSet>>() {
				}.getType());

	}
}
