/*
 * Request for the communit/addVideo path. It carries the uid, title, url, a picPath string, ntype
 * and commId. A device id and a signature derived from uid and device id are fixed in the
 * constructor. getRequePara fills the inherited parameter map, and parseInterfaceResult parses the
 * reply as ReturnData of GCCommVideo.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCCommVideo;

import java.lang.reflect.Type;
import java.util.Map;

public class AddVideotRequest extends JPageRequest<GCCommVideo> {
	private String request = "communit/addVideo";
	private String _ver = "1.0";
	private Context _ctx;
	private long _uid;
	private String _titile;
	private String _url;
	private String _picPath;
	private int _nType;
	private Long _commId;

	// 签名 用户id 生成签名; 设备id
	private String _deviceID;
	private String _sign;

	public AddVideotRequest(Context context, long uid, String titile, String url, String picPath, int nType,
			Long commId) {
		super(context);
		this._ctx = context;
		this._uid = uid;
		this._titile = titile;
		this._url = url;
		this._picPath = picPath;
		this._nType = nType;
		this._commId = commId;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// Computed once, so the signature stays tied to this uid and the device id read at
		// construction.
		_sign = SignGenerator.generate(uid, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		put("uid", _uid);
		put("title", _titile);
		put("url", _url);
		// picPath here is a plain string sent as given, not a File.
		put("picPath", _picPath);
		put("ntype", _nType);
		put("commId", _commId);
		put("ver", _ver);
		put("deviceID", _deviceID);
		put("sign", _sign);
		return parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCCommVideo> parseInterfaceResult(Gson gSon, String json) {
		// TypeToken keeps the generic type so Gson can build ReturnData<GCCommVideo>.
		Type type = new TypeToken<ReturnData<GCCommVideo>>() {
		}.getType();
		return gSon.fromJson(json, type);
	}

}
