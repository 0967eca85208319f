/*
 * Requests one page of hot goods for a given ntype. The constructor stores type, page number and
 * page size, and signs with uid 0 and the device ID. getRequePara adds these values with version,
 * device ID and sign to the inherited map. The reply is parsed into ReturnData of GCGoods.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCGoods;

import java.util.Map;

public class RequesthotGoodsList extends JPageRequest<GCGoods> {
	private String request = "gcworth/hotGoodsList";
	private String _deviceID;
	private String _sign;
	private String _ver ="1.0";
	private int _ntype;
	private int _page;
	private int _maxresult;
	private Context _ctx;
	public RequesthotGoodsList(Context ctx,int nType,int page,int maxresult){
		super(ctx);
		_ctx=ctx;
		_ntype = nType;
		_page=page;
		_maxresult=maxresult;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// A uid of 0 is passed because this request carries no user, so the sign varies only with
		// the device ID.
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
	}
	@Override
	public Map<String, Object> getRequePara() {
        super.put("ntype",_ntype);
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
	public ReturnData<GCGoods> parseInterfaceResult(Gson gson, String dataSoure) {
		ReturnData<GCGoods> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<GCGoods>>() {
				}.getType());
		return appR;
	}

}
