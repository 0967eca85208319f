/*
 * Fetches one user's record by uid. The constructor reads the device ID and derives a sign from
 * uid and device ID. getRequePara writes those values, plus a fixed checkSelf flag and version,
 * into the inherited parrams map. parseInterfaceResult turns the JSON reply into ReturnData
 * holding GcUser.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GcUser;

import java.util.Map;

public class RequestgetUserMsg extends JPageRequest<GcUser> {
	private String request = "gcuser/getUser";
	private long _uid;
	private boolean _checkSelf = true;
	private String _ver = "1.0";
	private Context _ctx;
    private String _deviceID;
	private String _sign;

	public RequestgetUserMsg(Context ctx, long uid) {
		super(ctx);
		_ctx = ctx;
		_uid = uid;
        _deviceID = DeviceIdProvider.getDeviceId(_ctx);
        // The sign is computed once from the same uid and device ID that are sent, so every call
        // to getRequePara sends a matching pair.
        _sign = SignGenerator.buildSignedParams(_uid, _deviceID);
		
	}

	@Override
	public Map<String, Object> getRequePara() {
		super.put("uid", _uid);
		super.put("checkSelf", _checkSelf);
		super.put("ver", _ver);
        super.put("deviceID", _deviceID);
		super.put("sign", _sign);
		return super.parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GcUser> parseInterfaceResult(Gson gson, String dataSoure) {
		// The anonymous TypeToken subclass keeps the full generic type, so Gson builds addDatas
		// with GcUser content instead of erased maps; Gson returns null for an empty string and
		// throws on malformed JSON.
		ReturnData<GcUser> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<GcUser>>() {
				}.getType());
		return appR;
	}

}
