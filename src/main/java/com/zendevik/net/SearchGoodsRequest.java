/*
 * Runs a paged goods search by keyword and stype. The constructor signs with uid 0 and the device
 * ID. getRequePara adds the keyword only when present, then type, version, device ID, sign and
 * paging. The reply is parsed into ReturnData of GCGoods.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCGoods;

import java.util.Map;

public class SearchGoodsRequest extends JPageRequest<GCGoods>{
	private String request = "goods/searchList";
	private String _deviceID;
	private String _sign;
	private String _ver ="1.0";
	private int _page;
	private int _maxresult;
	private int _stype;
	private String _search;
	private Context _context;
	public SearchGoodsRequest(Context ctx,String search,int stype,int page,int maxresult) {
		super(ctx);
		_context = ctx;
		_search = search;
		_stype = stype;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public Map<String, Object> getRequePara() {
		// A null or empty keyword leaves the search key out rather than sending it blank; with
		// search "" the map gets only stype, ver, deviceID, sign, page and maxresult.
		if(_search!=null&&!"".equals(_search)){
			 super.put("search", _search);
		}
	     super.put("stype",_stype);
	     super.put("ver", _ver);
         super.put("deviceID", _deviceID);
         super.put("sign", _sign);
	     super.put("page",_page);
	     super.put("maxresult",_maxresult);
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
