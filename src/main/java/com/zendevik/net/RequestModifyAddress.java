/*
 * Sends one address record for a user to "gcuser/modiAdress" and parses the reply as a ReturnData
 * of AddressDatas. The constructor stores the address ID, the default flag, the name, the phone
 * and the two address strings. It also computes a signature from the uid and the device ID.
 * getRequePara writes all of them out as ten keys.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.AddressDatas;

import java.util.Map;

public class RequestModifyAddress extends JPageRequest<AddressDatas> {

	private Context _ctx;
	private long _adrId;
	/**
	 * Stored as passed, with no trimming or null check. Whatever the caller gives is what gets put
	 * under "usrName", "phone", "addressB" and "addressS".
	 */
	private String _usrName,_phone,_addressB,_addressS;
	private boolean _bMoren;
	private String request = "gcuser/modiAdress";
	private String _ver="1.0";
	private long _uid;
	private String _deviceID,_sign;
	public RequestModifyAddress(Context context, long uid,long adrId,boolean bMoren,String usrName,String phone,String addressB,String addressS) {
		super(context);
		_ctx = context;
		_uid = uid;
		_adrId = adrId;
		_bMoren = bMoren;
		_usrName = usrName;
		_phone = phone;
		_addressB = addressB;
		_addressS = addressS;
		_deviceID = DeviceIdProvider.getDeviceId(context);
		// The signature covers uid and device ID only, so none of the address fields are part of
		// it.
		_sign = SignGenerator.buildSignedParams(_uid, _deviceID);
	}

	@Override
	public Map<String, Object> getRequePara() {
		this.put("adrId", _adrId);
		this.put("uid", _uid);
		this.put("bMoren", _bMoren);
		this.put("usrName", _usrName);
		this.put("phone", _phone);
		this.put("addressB", _addressB);
		this.put("addressS", _addressS);
		this.put("ver", _ver);
		this.put("deviceID", _deviceID);
		this.put("sign", _sign);
		return parrams;
	}

	@Override
	public String getRequeURI() {
		return AppUrl.getAppUrl(request);
	}

	@Override
	public ReturnData<AddressDatas> parseInterfaceResult(Gson gson, String data) {
		ReturnData<AddressDatas> returnObj = gson.fromJson(data,
				new TypeToken<ReturnData<AddressDatas>>() {
				}.getType());
		return returnObj;
	}
}
