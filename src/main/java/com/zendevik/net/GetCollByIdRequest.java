/*
 * Builds the signed "home/getCollById" request for one item id, sending id, version, device id and
 * signature, and parses the reply as a ReturnData of CollectCommSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class GetCollByIdRequest extends JPageRequest<CollectCommSet> {
	private String request = "home/getCollById";
	private long _id;
	private Context _context;
	
	private String _deviceID;
	private String _ver = "1.0";
	private String _sign;

	public GetCollByIdRequest(Context context, long id) {
		super(context);
		_context = context;
		_id = id;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		// Here the item id, not a user id, is signed together with the device id.
		_sign = SignGenerator.generate(id, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("id", _id);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);

		return parrams;
	}

	@Override
	public String getRequeURI() {

		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson, String jsonStr) {

		// The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
		// build the nested CollectCommSet instead of a plain map.
		return gson.fromJson(jsonStr,
				new TypeToken<ReturnData<CollectCommSet>>() {
				}.getType());

	}
}
