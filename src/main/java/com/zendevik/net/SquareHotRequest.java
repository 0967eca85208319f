/*
 * Requests the square's hot content with no paging or filter. The constructor signs with uid 0 and
 * the device ID. getRequePara sends only the version, device ID and sign. The reply is parsed into
 * ReturnData of SquareHot.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.SquareHot;

import java.util.Map;

public class SquareHotRequest extends JPageRequest<SquareHot> {
	 private String request = "square/squareHot";
	 private Context _context;
	 private String _deviceID;
	 private String _sign;
	 private String _ver ="1.0";

	public SquareHotRequest(Context ctx) {
		super(ctx);
		_context = ctx;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
	}
	@Override
	public Map<String, Object> getRequePara() {

	     // No page or maxresult keys are sent; these three common keys are the whole request.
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
	public ReturnData<SquareHot> parseInterfaceResult(Gson gson, String dataSoure) {
		ReturnData<SquareHot> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<SquareHot>>() {
				}.getType());

		return appR;
	}

}
