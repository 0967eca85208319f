/*
 * Builds the paged star list request for one ntype. The constructor stores the context, type and
 * paging, then signs with 0 and the device id. getRequePara sends type, version, paging, device id
 * and signature, and parseInterfaceResult decodes the reply into ReturnData of StarTypelistData.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.StarTypelistData;

import java.util.Map;

public class RequestgetStarByTypeList extends JPageRequest<StarTypelistData>
{
	private String request = "square/getStarByTypeList";

	private String _ver = "1.0";

	/**
	 * A boxed Integer, so the caller can pass null, and that null is handed to put unchanged.
	 */
	private Integer _ntype;
	private int _page;
	private int _maxresult;
	private String _deviceID;
	private String _sign;

	private Context _context;

	public RequestgetStarByTypeList(Context context, Integer ntype, int page,
			int maxResult)
	{
		super(context);
		_context = context;
		_ntype = ntype;
		_page = page;
		_maxresult = maxResult;

		_deviceID = DeviceIdProvider.getDeviceId(_context);
		// The sign uses 0 and the device id only, so it is identical for every ntype and page on
		// the same device.
		_sign = SignGenerator.getSign(0, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("ntype", _ntype);
		put("ver", _ver);
		put("page", _page);
		put("maxresult", _maxresult);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

	@Override
	public String getRequeURI()
	{
		String url = AppUrl.getAppUrl(request);
		return url;
	}

	@Override
	public ReturnData<StarTypelistData> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<StarTypelistData>>()
				{
				}.getType());
	}
}
