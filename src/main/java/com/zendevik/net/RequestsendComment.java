/*
 * Posts a comment on the item identified by collactId, carrying the author's uid, nickname,
 * picture and text. A second constructor also takes a replyId. Both constructors sign uid and
 * device ID once at construction. getRequePara picks the fields to send by nType, and the reply is
 * parsed into ReturnData of GCCollComment.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCCollComment;

import java.util.Map;

public class RequestsendComment extends JPageRequest<GCCollComment> {

	 private String request = "home/sendComment";
	 private long _uid;
	 private String _deviceID;
	 private String _sign;
	 private String _ver ="1.0";
	 private Context _ctx;
	 private long _collactId;
	 private int _nType;
	 private String _nickName;
	 private String _usrPic;
	 private String _content;
	 /**
	  * Boxed so it stays null when the seven-argument constructor is used; only the eight-argument
	  * constructor assigns it.
	  */
	 private Long _replyId;
	 public RequestsendComment(Context ctx, long uid, long collactId, int nType,
				String nickName, String usrPic, String content) {
			super(ctx);
			_ctx = ctx;
	        _uid = uid;
	        _collactId=collactId;
			_nType=nType;
			_nickName=nickName;
			_usrPic=usrPic;
			_content=content;
	        _deviceID = DeviceIdProvider.getDeviceId(_ctx);
	        _sign = SignGenerator.buildSignedParams(_uid, _deviceID);
	}
	 public RequestsendComment(Context ctx, long uid, long collactId, int nType,
				String nickName, String usrPic, String content,long replyId) {
			super(ctx);
			_ctx = ctx;
	        _uid = uid;
	        _collactId=collactId;
			_nType=nType;
			_nickName=nickName;
			_usrPic=usrPic;
			_content=content;
			_replyId=replyId;
	        _deviceID = DeviceIdProvider.getDeviceId(_ctx);
	        _sign = SignGenerator.buildSignedParams(_uid, _deviceID);
	}
	@Override
	public Map<String, Object> getRequePara() {
		// nType 1 is a reply and also sends replyId
		if(_nType==0){
			 super.put("uid",_uid);
			 super.put("collactId",_collactId);
			 super.put("nType",_nType);
			 super.put("nickName",_nickName);
			 super.put("usrPic",_usrPic);
			 super.put("content",_content);
		     super.put("ver", _ver);
	         super.put("deviceID", _deviceID);
	         super.put("sign", _sign);
		}
		else if(_nType==1){
			 super.put("uid",_uid);
			 super.put("collactId",_collactId);
			 super.put("nType",_nType);
			 super.put("nickName",_nickName);
			 super.put("usrPic",_usrPic);
			 super.put("content",_content);
			 // If the seven-argument constructor built this object, _replyId is null here and
			 // replyId is put with a null value.
			 super.put("replyId", _replyId);
		     super.put("ver", _ver);
	         super.put("deviceID", _deviceID);
	         super.put("sign", _sign);
		}
	   
		return super.parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<GCCollComment> parseInterfaceResult(Gson gson, String dataSoure) {
		ReturnData<GCCollComment> appR = gson.fromJson(dataSoure,
				new TypeToken<ReturnData<GCCollComment>>() {
				}.getType());

		return appR;
	}

}
