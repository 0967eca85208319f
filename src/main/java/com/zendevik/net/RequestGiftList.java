/*
 * Fetches one page of "activity/getExchList" and parses it as a ReturnData of GiftListDatas. Page
 * number and page size come from the caller. They are sent with the version, the device ID and a
 * signature built from uid 0 and the device ID.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GiftListDatas;

import java.util.Map;

public class RequestGiftList extends JPageRequest<GiftListDatas> {

	private Context _ctx;
	private String request = "activity/getExchList";
	private String _ver="1.0";
	private String _deviceID,_sign;
	/**
	 * Sent as given under "page" and "maxresult". Nothing here checks the range, so zero or
	 * negative values go out unchanged.
	 */
	private int _page,_maxresult;
	public RequestGiftList(Context context,int page,int maxresult) {
		super(context);
		_ctx = context;
		_page = page;
		_maxresult = maxresult;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		_sign = SignGenerator.buildSignedParams(0L, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("ver", _ver);
		this.put("deviceID", _deviceID);
		this.put("sign", _sign);
		this.put("page", _page);
		this.put("maxresult", _maxresult);
		return parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GiftListDatas> parseInterfaceResult(Gson gson, String data) {
		ReturnData<GiftListDatas> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<GiftListDatas>>() {
				}.getType());
		return returnObj;
	}
}
