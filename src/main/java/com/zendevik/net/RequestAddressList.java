/*
 * Builds the signed, paged "gcuser/getAdressList" request for one user's addresses and parses the
 * reply as a ReturnData of AddressDatas.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.AddressDatas;

import java.util.Map;

public class RequestAddressList extends JPageRequest<AddressDatas> {
	private String request = "gcuser/getAdressList";
	private Context _context = null;
	private long _uid;

	private String _deviceID;
	private String _ver = "1.0";
	private String _sign;

	private int _page;
	private int _maxresult;

	public RequestAddressList(Context context, long uid, int page,
			int maxresult) {
		super(context);

		_context = context;


		_uid = uid;

		_deviceID = DeviceIdProvider.getDeviceId(_context);
		// Signed from uid and device id once, in the constructor; page and maxresult do not enter
		// the signature.
		_sign = SignGenerator.generate(uid, _deviceID);

		_page = page;
		_maxresult = maxresult;
	}

	/**
	 * Page and maxresult are the constructor values, written into the same inherited map that put
	 * fills.
	 */
	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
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
	public ReturnData<AddressDatas> parseInterfaceResult(Gson gson,
			String jsonStr) {
	
		// The TypeToken subclass carries ReturnData<AddressDatas> as a full generic type, which
		// Gson needs to build the inner AddressDatas.
		return gson.fromJson(jsonStr, new TypeToken<ReturnData<AddressDatas>>() {
		}.getType());

	}

}
