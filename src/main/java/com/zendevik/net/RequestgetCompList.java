/*
 * Builds the paged request for the campaign list filtered by nType. The constructor captures type
 * and paging, then reads the device id and signs it. getRequePara sends these values with a fixed
 * platform of 0 and version "1.0", and parseInterfaceResult decodes the JSON into ReturnData of
 * GCCompaign.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCCompaign;

import java.util.Map;

public class RequestgetCompList extends JPageRequest<GCCompaign>
{
	private Integer _nOpenWay;

	private String request = "system/getCompList";

	private Context _ctx;

	private int _nType;
	private int _platform = 0;        //平台号
	private String _ver = "1.0";     //接口版本号
	private String _deviceID;         //安卓手机id号
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetCompList(Context context,int nType, int page, int maxResult)
	{
		super(context);
		_ctx = context;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// This request carries no record id, so the signature is computed from 0 and the device id
		// read just above. As a result it does not vary with nType, page or maxresult.
		_sign = SignGenerator.getSign(0, _deviceID);

		_nType = nType;
		_page = page;
		_maxresult = maxResult;
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		// Each put adds one named value to the inherited parrams map, and that same map is
		// returned below.
		put("nType", _nType);
		put("platform", _platform);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		put("page", _page);
		put("maxresult", _maxresult);
		return parrams;
	}

	@Override
	public String getRequeURI() 
	{
		String url = AppUrl.getAppUrl(request);
		return url;
	}

	@Override
	public ReturnData<GCCompaign> parseInterfaceResult(Gson gson,
			String jsonString) 
	{
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<GCCompaign>>()
				{
				}.getType());
	}
}
