/*
 * Requests one page of "home/getColumnList" without any user id. The constructor derives the
 * device id and a sign with 0 as the uid and stores page and maxresult. getRequePara sends them
 * with version "1.0", and parseInterfaceResult keeps the raw reply and parses it into
 * ReturnData<GCColumn>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.GCColumn;

import java.util.Map;

public class RequestgetColumnList extends JPageRequest<GCColumn> {

    private String request = "home/getColumnList";
    private Context _ctx = null;
    private String _ver = "1.0";
    private String _deviceID;
    private String _sign;
    private int _page;
    private int _maxresult;
    /**
     * Stays null until parseInterfaceResult is called, so reading it earlier through
     * get_jsonString yields null.
     */
    private String _jsonString = null;

    public RequestgetColumnList(Context context, int page, int maxresult) {
        super(context);
        this._ctx = context;
        this._deviceID = DeviceIdProvider.getDeviceId(context);
        this._sign = SignGenerator.generate(0, _deviceID);
        this._page = page;
        this._maxresult = maxresult;
    }

    @Override
    public Map<String, Object> getRequePara() {
        put("ver", this._ver);
        put("deviceID", this._deviceID);
        put("sign", this._sign);
        put("page", this._page);
        put("maxresult", this._maxresult);
        return parrams;
    }

    @Override
    public String getRequeURI() {
        return AppUrl.getAppUrl(request);
    }


    public String get_jsonString() {
        return _jsonString;
    }

    @Override
    public ReturnData<GCColumn> parseInterfaceResult(Gson gson, String json) {
        // Assigned before fromJson, so the raw body is still kept when the JSON cannot be parsed.
        _jsonString = json;
        return gson.fromJson(json,
                new TypeToken<ReturnData<GCColumn>>() {
                }.getType());
    }
}
