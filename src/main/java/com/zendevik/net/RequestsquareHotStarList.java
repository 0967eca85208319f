/*
 * Requests one page of the square's hot star list for a given ntype. The constructor stores type,
 * page and page size and signs with uid 0 and the device ID. getRequePara writes all of these with
 * the version into the inherited map. The reply is parsed into ReturnData of StarTypelistData.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.StarTypelistData;

import java.util.Map;

public class RequestsquareHotStarList extends JPageRequest<StarTypelistData> {
	 private String request = "square/squareHotStarList";
	 private Context _context;
	 private String _deviceID;
	 private String _sign;
	 private String _ver ="1.0";
	 /**
	  * This is a boxed Integer, and unlike in SquareStarRequest no null check guards it, so a null
	  * ntype is put into the parameters unchanged.
	  */
	 private Integer _ntype;
	 private int _page;
	 private int _maxresult;

	public RequestsquareHotStarList(Context ctx,Integer ntype, int page,int maxresult) {
		super(ctx);
		_context = ctx;
		_ntype = ntype;
		_page=page;
		_maxresult=maxresult;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
	}
	@Override
	public Map<String, Object> getRequePara() {

		 super.put("ntype",_ntype);
	     super.put("ver", _ver);
	     super.put("page",_page);
	     super.put("maxresult",_maxresult);
         super.put("deviceID", _deviceID);
         super.put("sign", _sign);
		return super.parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<StarTypelistData> parseInterfaceResult(Gson gson, String dataSoure) {
		ReturnData<StarTypelistData> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<StarTypelistData>>() {
				}.getType());

		return appR;
	}

}
