/*
 * Runs a paged group search by keyword. The constructor signs with uid 0 and the device ID and
 * stores the paging values. getRequePara adds the keyword only when present, followed by version,
 * device ID, sign and paging. The reply is parsed into ReturnData of ConcerSet.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.ConcerSet;

import java.util.Map;

public class SearchGroupRequest extends JPageRequest<ConcerSet> {
	private String request = "goods/searchTuanList";
	private String _deviceID;
	private String _sign;
	private String _ver = "1.0";
	private int _page;
	private int _maxresult;
	private String _search;
	private Context _context;

	public SearchGroupRequest(Context ctx, String search, int page,int maxresult) {
		super(ctx);
		_context = ctx;
		_search = search;
		_deviceID = DeviceIdProvider.getDeviceId(_context);
		_sign = SignGenerator.buildSignedParams(0, _deviceID);
		_page = page;
		_maxresult = maxresult;
	}

	@Override
	public Map<String, Object> getRequePara() {
		// The keyword check works as in SearchGoodsRequest, but with no stype: an empty search
		// sends only ver, deviceID, sign, page and maxresult.
		if (_search != null && !"".equals(_search)) {
			super.put("search", _search);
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
	public ReturnData<ConcerSet> parseInterfaceResult(Gson gson,
			String dataSoure) {
		ReturnData<ConcerSet> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<ConcerSet>>() {
				}.getType());
		return appR;
	}

}
