/*
 * Builds the paged request for the comment list of one item. The constructor fixes the item id,
 * paging values, device id and signature. getRequePara hands them over as named parameters,
 * getRequeURI resolves the endpoint through AppUrl, and parseInterfaceResult decodes the reply
 * into ReturnData of GCCollComment.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCCollComment;

import java.util.Map;

public class RequestgetCommentList extends JPageRequest<GCCollComment>
{
	private Context _ctx;

	private String request = "home/getCommentList";

	private long _id;
	private String _ver = "1.0";
	private String _deviceID;
	private String _sign;
	private int _page;
	private int _maxresult;

	public RequestgetCommentList(Context context, long id, int page,
			int maxResult)
	{
		super(context);
		_ctx = context;
		_id = id;
		_deviceID = DeviceIdProvider.getDeviceId(_ctx);
		// The device id has to be read first because the signature is derived from the item id
		// together with it. Both values stay fixed for the life of this object, since nothing here
		// changes them after construction.
		_sign = SignGenerator.getSign(_id, _deviceID);

		_page = page;
		_maxresult = maxResult;
	}

	@Override
	public Map<String, Object> getRequePara()
	{
		put("id", _id);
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
	public ReturnData<GCCollComment> parseInterfaceResult(Gson gson,
			String jsonString)
	{
		// The empty anonymous TypeToken subclass keeps the full generic type ReturnData of
		// GCCollComment, which a plain class literal would lose to erasure.
		return gson.fromJson(jsonString,
				new TypeToken<ReturnData<GCCollComment>>()
				{
				}.getType());
	}
}
