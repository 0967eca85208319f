/*
 * Fetches a page of brand entries from "square/getBrandList", filtered by the bHot and bOrder
 * flags. The constructor stores the flags, page and maxresult and derives the device id and a
 * sign. getRequePara sends them with version "1.0", and parseInterfaceResult returns
 * ReturnData<StarTypelistData>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.StarTypelistData;

import java.util.Map;

public class RequestgetBrandList extends JPageRequest<StarTypelistData> {

    private String request = "square/getBrandList";
    private Context _context = null;
    private String _ver = "1.0";

    private String _deviceID;
    private String _sign;

    /**
     * Both flags are boxed Booleans, so null is accepted and passed through to put unchanged.
     */
    private Boolean _bHot;
    private Boolean _bOrder;
    private int _page;
    private int _maxresult;

    public RequestgetBrandList(Context context, Boolean bHot, Boolean bOrder, int page, int maxResult) {
        super(context);
        this._context = context;
        this._bHot = bHot;
        this._bOrder = bOrder;
        this._page = page;
        this._maxresult = maxResult;
        this._deviceID = DeviceIdProvider.getDeviceId(context);
        // No user is involved, so the sign is built from 0 and the device id.
        this._sign = SignGenerator.generate(0, _deviceID);
    }

    @Override
    public Map<String, Object> getRequePara() {
        put("bHot", this._bHot);
        put("bOrder", this._bOrder);
        put("ver", this._ver);
        put("page", this._page);
        put("maxresult", this._maxresult);
        put("deviceID", this._deviceID);
        put("sign", this._sign);
        return parrams;
    }

    @Override
    public String getRequeURI() {

        return AppUrl.getAppUrl(request);
    }

    @Override
    public ReturnData<StarTypelistData> parseInterfaceResult(Gson gson, String json) {
        // Gson reads the reply using the full ReturnData<StarTypelistData> type captured by the
        // anonymous TypeToken.
        return gson.fromJson(json,
                new TypeToken<ReturnData<StarTypelistData>>() {
                }.getType());
    }


}
