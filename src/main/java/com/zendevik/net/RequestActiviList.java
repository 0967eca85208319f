/*
 * Builds the signed, paged "gcworth/activiList" request by type and parses the reply as a
 * ReturnData of GCGoods.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCGoods;

import java.util.Map;

public class RequestActiviList extends JPageRequest<GCGoods> {
	private String request = "gcworth/activiList";
	private int _ntype;
	private Context _ctx;
	private String _deviceID;
	private String _ver = "1.0";
	private String _sign;

	/**
	 * Separate from the base class's private page fields; these are the values getRequePara sends.
	 */
	private int _page;
	private int _maxresult;

	public RequestActiviList(Context context, int ntype, int page, int maxresult) {
		super(context);
		_ctx = context;
		_ntype = ntype;

		_page = page;
		_maxresult = maxresult;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// The signature is generated with 0 as its id argument and the device id.
		_sign = SignGenerator.generate(0, _deviceID);

	}

	/**
	 * Overrides the base merge logic, so page and maxresult keys already in the map are
	 * overwritten rather than kept.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		put("ntype", _ntype);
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
	public ReturnData<GCGoods> parseInterfaceResult(Gson gson, String jsonStr) {
		return gson.fromJson(jsonStr, new TypeToken<ReturnData<GCGoods>>() {
		}.getType());

	}
}
