/*
 * Asks "system/directImg" for a GCFrontCover. The constructor takes only a Context, fixes platform
 * to 0 and nType to 2, and derives the device id and a sign with 0 as the uid. getRequePara sends
 * these with version "1.0", and parseInterfaceResult maps the reply into ReturnData<GCFrontCover>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCFrontCover;

import java.util.Map;

public class RequestdirectImg extends JPageRequest<GCFrontCover> {

    private String request = "system/directImg";
    private Context _ctx = null;
    private String _ver = "1.0";

    private String _deviceID;
    private String _sign;

    private int _platform;
    private int _nType;

    public RequestdirectImg(Context context) {
        super(context);
        this._ctx = context;
        // platform and nType are set here rather than passed in, so every instance sends the same
        // two values; changing them means editing these lines.
        this._platform = 0;
        this._nType = 2;
        this._deviceID = DeviceIdProvider.getDeviceId(context);
        this._sign = SignGenerator.generate(0, _deviceID);
    }

    @Override
    public Map<String, Object> getRequePara() {
        put("ver", this._ver);
        put("deviceID", this._deviceID);
        put("sign", this._sign);
        put("platform", this._platform);
        put("nType", this._nType);
        return parrams;
    }

    @Override
    public String getRequeURI() {
        return AppUrl.getAppUrl(request);
    }

    @Override
    public ReturnData<GCFrontCover> parseInterfaceResult(Gson gson, String json) {
        return gson.fromJson(json, new TypeToken<ReturnData<GCFrontCover>>() {
        }.getType());
    }


}
