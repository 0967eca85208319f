/*
 * Describes the "activity/signActivity" request for one user. The constructor fixes the uid, the
 * device id and a sign built from both. getRequePara exposes them with version "1.0", and
 * parseInterfaceResult deserializes the reply into ReturnData<SignGoldDatas>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.SignGoldDatas;

import java.util.Map;

public class RequestSigndayGolds extends JPageRequest<SignGoldDatas> {

    private String request = "activity/signActivity";
    private Context _context = null;
    private String _ver = "1.0";
    private String _deviceID;
    private String _sign;
    private long _uid;

    public RequestSigndayGolds(Context context,long uid) {
        super(context);
        this._context = context;
        this._uid=uid;
        this._deviceID = DeviceIdProvider.getDeviceId(context);
        // The sign takes the same uid that goes out under "uid", so both come from this
        // constructor and stay consistent for the life of the object.
        this._sign = SignGenerator.generate(uid, _deviceID);
    }
    @Override
    public Map<String, Object> getRequePara() {
        put("uid",_uid);
        put("ver", this._ver);
        put("deviceID", this._deviceID);
        put("sign", this._sign);
        return parrams;
    }
    @Override
    public String getRequeURI() {

        return AppUrl.getAppUrl(request);
    }
    @Override
    public ReturnData<SignGoldDatas> parseInterfaceResult(Gson gson, String json) {
        return gson.fromJson(json, new TypeToken<ReturnData<SignGoldDatas>>() {
        }.getType());
    }
}
