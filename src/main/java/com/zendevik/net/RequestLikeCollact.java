/*
 * Sends a user ID and a collocation ID to "home/likeCollact" and parses the reply as a ReturnData
 * of CollectCommSet. Like the other requests here, it reads the device ID and signs once in the
 * constructor. getRequePara then adds the two IDs, the version, the device ID and the signature.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class RequestLikeCollact extends JPageRequest<CollectCommSet> {

	private Context _ctx;
	private String request = "home/likeCollact";
	private String _ver="1.0";
	private long _uid,_collocatId;
	private String _deviceID,_sign;

	
	public RequestLikeCollact(Context context, long uid,long collocatId) {
		super(context);
		_ctx = context;
		_uid = uid;
		_collocatId = collocatId;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Only _uid and the device ID feed the signature, so _collocatId is unsigned.
		_sign = SignGenerator.buildSignedParams(_uid, _deviceID);
		
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("uid", _uid);
		this.put("collocatId", _collocatId);
		this.put("ver", _ver);
		this.put("deviceID", _deviceID);
		this.put("sign", _sign);
		return parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson, String data) {
		ReturnData<CollectCommSet> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<CollectCommSet>>() {
				}.getType());
		return returnObj;
	}
}
