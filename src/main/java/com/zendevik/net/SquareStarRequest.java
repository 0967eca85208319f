/*
 * Requests one page of the square's star list, optionally filtered by ntype. Two constructors
 * differ only in whether ntype is given. Both sign with uid 0 and the device ID. getRequePara adds
 * ntype only when set, and the reply is parsed into ReturnData of GCStar.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCStar;

import java.util.Map;

public class SquareStarRequest extends JPageRequest<GCStar> {
	 private String request = "square/getStarList";
	 /**
	  * This field is boxed so that null can mean no type filter; it is null whenever the
	  * three-argument constructor is used.
	  */
	 private Integer _ntype;
	 private Context _context;
	 private String _deviceID;
	 private String _sign;
	 private String _ver ="1.0";
	 private int _page;
	 private int _maxresult;
	public SquareStarRequest(Context ctx, int page,int maxresult) {
		super(ctx);
		_context = ctx;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
		_page=page;
		_maxresult=maxresult;
	}
	public SquareStarRequest(Context ctx, Integer ntype,int page,int maxresult) {
		super(ctx);
		_context = ctx;
		_ntype = ntype;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
		_page=page;
		_maxresult=maxresult;
	}
	@Override
	public Map<String, Object> getRequePara() {
		// With a null _ntype the ntype key is left out; for example, a request built with ntype 3
		// sends ntype=3 before the version and paging keys.
		if(_ntype!=null){
		     super.put("ntype",_ntype);
		}	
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
	public ReturnData<GCStar> parseInterfaceResult(Gson gson, String dataSoure) {
		ReturnData<GCStar> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<GCStar>>() {
				}.getType());

		return appR;
	}

}
