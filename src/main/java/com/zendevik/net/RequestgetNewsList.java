/*
 * Builds the paged news list request for one community record, filtered by ntype. The constructor
 * stores type, commId and paging, then reads the device id directly from the passed context and
 * signs commId with it. getRequePara sends all seven values, and parseInterfaceResult decodes the
 * reply into ReturnData of StarTypelistData.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.StarTypelistData;

import java.util.Map;

public class RequestgetNewsList extends JPageRequest<StarTypelistData>
{
	private String request = "communit/getNewsList";

	private String _ver = "1.0";

	private int _ntype;
	private long _commId;
	private int _page;
	private int _maxresult;
	private String _deviceID;
	private String _sign;

	private Context _context;

	public RequestgetNewsList(Context context, int ntype, long commId,
			int page, int maxResult)
	{
		super(context);
		_ntype = ntype;
		_commId = commId;
		_page = page;
		_maxresult = maxResult;

		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Here the signed id is commId rather than a user id, so the signature changes per
		// community but not per ntype or page.
		_sign = SignGenerator.getSign(_commId, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("ntype", _ntype);
		put("commId", _commId);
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
