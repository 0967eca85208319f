/*
 * Requests one page of goods collections for the id gId, sending the isParent flag with it. The
 * constructor stores these values and the page settings, then signs with uid 0 and the device ID.
 * getRequePara writes everything into the inherited map. The reply is parsed into ReturnData of
 * CollectCommSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class RquestTypeGoodsCollList extends JPageRequest<CollectCommSet> {
	private String request = "gcworth/typeGoodsCollList";
	private long _gId;
	private Boolean _isParent;
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";
	private Context _ctx;
	private int _page;
	private int _maxresult;

	public RquestTypeGoodsCollList(Context ctx, long gId, Boolean isParent,int page,int maxresult) {
		super(ctx);
		_ctx = ctx;
		_gId = gId;
		_isParent = isParent;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// Building the sign before page and maxresult are assigned does not matter, since the sign
		// uses only 0 and the device ID.
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public Map<String, Object> getRequePara() {
        super.put("gId",_gId);
        super.put("isParent", _isParent);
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
	public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson,
			String dataSoure) {
		ReturnData<CollectCommSet> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<CollectCommSet>>() {
				}.getType());
		return appR;
	}

}
