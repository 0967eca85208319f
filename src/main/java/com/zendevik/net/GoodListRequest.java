/*
 * Builds the signed, paged "home/getCommGoodList" request for an item id with two type codes,
 * ntype and stype, and parses the reply as a ReturnData of GoodSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GoodSet;

import java.util.Map;

public class GoodListRequest extends JPageRequest<GoodSet> {
	private String request = "home/getCommGoodList";
	private long _id;
	private int _nType;
	private int _stype;
	private Context _context;
	private String _deviceID;
	private String _ver = "1.0";
	private String _sign;
	private int _page;
	private int _maxresult;

	public GoodListRequest(Context context, long id, int nType, int stype,
			int page, int maxresult) {
		super(context);
		_context = context;
		_id = id;
		_nType = nType;
		_stype = stype;

		_deviceID = DeviceIdProvider.getDeviceId(_context);
		// Signed from id and device id; stype and the paging values are sent but not signed.
		_sign = SignGenerator.generate(id, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	/**
	 * Each call rewrites these eight keys in the inherited map with the constructor values, so
	 * they hold the same values however often it is called.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		put("id", _id);
		put("ntype", _nType);
		put("stype", _stype);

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

	@Override
	public ReturnData<GoodSet> parseInterfaceResult(Gson gson, String jsonStr) {

		return gson.fromJson(jsonStr, new TypeToken<ReturnData<GoodSet>>() {
		}.getType());

	}
}
