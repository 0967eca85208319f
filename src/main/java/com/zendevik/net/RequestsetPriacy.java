/*
 * Sends a user's two privacy switches, bCollocat and bTuan. The constructor stores them with the
 * uid and signs uid plus device ID. getRequePara writes them with version, device ID and sign into
 * the inherited map. The reply is parsed into ReturnData of UserPrivacyDatas.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.UserPrivacyDatas;

import java.util.Map;

public class RequestsetPriacy extends JPageRequest<UserPrivacyDatas> {
	 private String request = "gcuser/setPriacy";
	 private long _uid;
	 /**
	  * These are boxed Booleans, so a caller may pass null, and that null is put into the
	  * parameters as is.
	  */
	 private Boolean _bCollocat;
	 private Boolean _bTuan;
	 private String _deviceID;
	 private String _sign;
	 private String _ver ="1.0";
	 private Context _ctx;
	public RequestsetPriacy(Context ctx, long uid, Boolean bCollocat, Boolean bTuan) {
		super(ctx);
		_ctx = ctx;
		_uid = uid;
		_bCollocat = bCollocat;
		_bTuan = bTuan;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
        _sign = SignGenerator.buildSignedParams(_uid, _deviceID);
		
	}
	@Override
	public Map<String, Object> getRequePara() {
		super.put("uid", _uid);
		super.put("ver", _ver);
		super.put("bCollocat", _bCollocat);
		super.put("bTuan", _bTuan);
        super.put("deviceID", _deviceID);
		super.put("sign", _sign);
		return super.parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<UserPrivacyDatas> parseInterfaceResult(Gson gson, String dataSoure) {
		 ReturnData<UserPrivacyDatas> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<UserPrivacyDatas>>() {
				}.getType());
   
		return appR;
	}

}
