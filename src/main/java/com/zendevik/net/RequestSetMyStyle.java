/*
 * Builds the "home/setMyStyle" call for one user. The constructor gathers the uid, a typeArray
 * string, the device id and a sign once. getRequePara sends them with version "1.0", getRequeURI
 * resolves the relative path through AppUrl, and parseInterfaceResult maps the reply into
 * ReturnData<GCMyStyle>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.ConcerSet;
import com.zendevik.datas.GCMyStyle;

import java.util.Map;

public class RequestSetMyStyle extends  JPageRequest<GCMyStyle>{

    private String request = "home/setMyStyle";
    private Context _ctx = null;
    private String _ver = "1.0";
    private long _uid;
    private String _deviceID;
    private String _sign;
    private String _typeArray = null;
    public RequestSetMyStyle(Context context,Long uid,String typeArray) {
        super(context);
        this._ctx =context;
        // uid arrives as a boxed Long and is unboxed here, so a null uid throws
        // NullPointerException before the device id or the sign is computed.
        this._uid = uid;
        this._deviceID = DeviceIdProvider.getDeviceId(context);
        this._sign = SignGenerator.generate(uid, _deviceID);
        this._typeArray=typeArray;
    }
    @Override
    public Map<String, Object> getRequePara() {

        put("ver", this._ver);
        put("deviceID", this._deviceID);
        put("sign", this._sign);
        put("uid", this._uid);
        put("typeArray", this._typeArray);
        return parrams;
    }
    @Override
    public String getRequeURI() {

        return AppUrl.getAppUrl(request);
    }

    @Override
    public ReturnData<GCMyStyle> parseInterfaceResult(Gson gson, String json) {

        return gson.fromJson(json, new TypeToken<ReturnData<GCMyStyle>>() {
        }.getType());
    }


}
