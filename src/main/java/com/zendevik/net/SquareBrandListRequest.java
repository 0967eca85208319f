/*
 * Requests one page of the square's brand list. The constructor signs with uid 0 and the device ID
 * and stores page and page size. getRequePara sends those with the version. The reply is parsed
 * into ReturnData of GCBrandType.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCBrandType;

import java.util.Map;

public class SquareBrandListRequest extends JPageRequest<GCBrandType> {
	 private String request = "square/getBrandList";
	 private Context _context;
	 private String _deviceID;
	 private String _sign;
	 private String _ver ="1.0";
	 private int _page;
	 private int _maxresult;
	public SquareBrandListRequest(Context ctx, int page,int maxresult) {
		super(ctx);
		_context = ctx;
		
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		// No user is involved, so uid 0 is signed and the sign changes only with the device ID.
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
		_page=page;
		_maxresult=maxresult;
	}
	@Override
	public Map<String, Object> getRequePara() {

	     super.put("ver", _ver);
         super.put("deviceID", _deviceID);
         super.put("sign", _sign);
         super.put("page", _page);
         super.put("maxresult", _maxresult);
		return super.parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCBrandType> parseInterfaceResult(Gson gson, String dataSoure) {
		ReturnData<GCBrandType> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<GCBrandType>>() {
				}.getType());

		return appR;
	}

}
