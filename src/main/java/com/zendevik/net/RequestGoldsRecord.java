/*
 * Fetches one page of a user's records from "activity/getBeanList" and parses it as a ReturnData
 * of GoldRecordDatas. The constructor fixes every value. Each getRequePara call therefore puts the
 * same seven keys: uid, bAdd, version, device ID, signature, page and page size.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GoldRecordDatas;

import java.util.Map;

public class RequestGoldsRecord extends JPageRequest<GoldRecordDatas> {

	private Context _ctx;
	private String request = "activity/getBeanList";
	private String _ver = "1.0";
	private long _uid;
	private String _deviceID, _sign;
	/**
	 * Forwarded unchanged as "bAdd". This class never reads it for anything else.
	 */
	private boolean _bAdd;
	private int _page,_maxresult;

	public RequestGoldsRecord(Context context, long uid, boolean bAdd,int page,int maxresult) {
		super(context);
		_ctx = context;
		_uid = uid;
		_bAdd = bAdd;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// The signature covers only uid and device ID. bAdd, page and maxresult are left out of
		// it.
		_sign = SignGenerator.buildSignedParams(_uid, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("uid", _uid);
		this.put("bAdd", _bAdd);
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
	public ReturnData<GoldRecordDatas> parseInterfaceResult(Gson gson,
			String data) {
		ReturnData<GoldRecordDatas> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<GoldRecordDatas>>() {
				}.getType());
		return returnObj;
	}
}
