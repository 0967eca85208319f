/*
 * Requests one page of "home/getBestCollList" for a user. The constructor stores uid, page and
 * maxresult and derives the device id and sign. getRequePara sends them with version "1.0", and
 * parseInterfaceResult records the raw reply before parsing it into ReturnData<CollectCommSet>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.CollectCommSet;

import java.util.Map;

public class RequestgetBestCollList extends JPageRequest<CollectCommSet> {

    private String request = "home/getBestCollList";
    private Context _ctx = null;
    private String _ver = "1.0";
    private long _uid;
    private String _deviceID;
    private String _sign;
    private int _page;
    private int _maxresult;
    /**
     * Null until parseInterfaceResult runs; after that it holds the body of the most recent reply,
     * overwritten on each parse.
     */
    private String _jsonString = null;

    public RequestgetBestCollList(Context context, long uid, int page,
                                  int maxResult) {
        super(context);
        this._ctx = context;
        this._uid = uid;
        this._deviceID = DeviceIdProvider.getDeviceId(context);
        // The sign uses the device id assigned on the line above; before that assignment _deviceID
        // is still null, so the order matters.
        this._sign = SignGenerator.generate(uid, _deviceID);
        this._page = page;
        this._maxresult = maxResult;
    }

    @Override
    public Map<String, Object> getRequePara() {
        put("uid", this._uid);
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
    public ReturnData<CollectCommSet> parseInterfaceResult(Gson gson, String json) {
        // Set before fromJson, so get_jsonString returns the reply text even when parsing fails.
        _jsonString = json;
        return gson.fromJson(json,
                new TypeToken<ReturnData<CollectCommSet>>() {
                }.getType());
    }
}
