/*
 * Requests a page of goods types from "gcworth/worthGoodTypeList" for a given ntype. The
 * constructor stores ntype, page and maxresult and derives the device id and a sign with 0 as the
 * uid. getRequePara sends them with version "1.0", and parseInterfaceResult returns
 * ReturnData<WorthGoodTypeDatas>.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.WorthGoodTypeDatas;

import java.util.Map;

public class RequestWorthGoodTypeList  extends JPageRequest<WorthGoodTypeDatas> {

    private String request = "gcworth/worthGoodTypeList";
    private Context _ctx = null;
    private String _ver = "1.0";

    private String _deviceID;
    private String _sign;

    private int _ntype;
    private int _page;
    private int _maxresult;

    public RequestWorthGoodTypeList(Context context,int ntype,int page, int maxResult) {
        super(context);
        this._ctx = context;
        this._ntype = ntype;
        this._page = page;
        this._maxresult = maxResult;
        this._deviceID = DeviceIdProvider.getDeviceId(context);
        this._sign = SignGenerator.generate(0, _deviceID);
    }

    @Override
    public Map<String, Object> getRequePara() {
        put("ntype", this._ntype);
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

    @Override
    public ReturnData<WorthGoodTypeDatas> parseInterfaceResult(Gson gson, String json) {
        // Gson fills the nested WorthGoodTypeDatas using the generic type captured by the
        // anonymous TypeToken.
        return gson.fromJson(json, new TypeToken<ReturnData<WorthGoodTypeDatas>>() {
        }.getType());
    }


}
