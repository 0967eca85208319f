/*
 * Prepares the "gcuser/upUsrImage" call for a user. The constructor derives the device id and sign
 * from the uid. getRequePara sends uid, version, device id and sign, and parseInterfaceResult maps
 * the reply into ReturnData<GcUser>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GcUser;

import java.util.Map;

public class RequestUserHead extends JPageRequest<GcUser> {
    private String request = "gcuser/upUsrImage";
    private Context _context = null;
    private String _ver = "1.0";
    private long _uid;
    private String _deviceID;
    private String _sign;

    public RequestUserHead(Context context, long uid) {
        super(context);
        this._context = context;
        this._uid = uid;
        this._deviceID = DeviceIdProvider.getDeviceId(context);
        this._sign = SignGenerator.generate(uid, _deviceID);

    }

    @Override
    public Map<String, Object> getRequePara() {
        put("uid", this._uid);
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
    public ReturnData<GcUser> parseInterfaceResult(Gson gson, String json) {

        // The anonymous TypeToken subclass keeps the full generic type ReturnData<GcUser>. Gson
        // needs it because a plain class literal would lose the GcUser argument to erasure.
        return gson.fromJson(json,
                new TypeToken<ReturnData<GcUser>>() {
                }.getType());
    }
}
