/*
 * Builds the signed "gcuser/deleAdress" request naming a user and an address id, and parses the
 * reply as a ReturnData of AddressDatas.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.AddressDatas;

import java.util.Map;

public class RequestDeleteAddress extends JPageRequest<AddressDatas>
{
    private String _ver = "1.0";
    private String request = "gcuser/deleAdress";

    private long _uid;
    private long _id;

    private String _deviceID;
    private String _sign;
    private Context _ctx;

    public RequestDeleteAddress(Context context,long uid,long id)
    {
        super(context);
        _ctx = context;
        _uid = uid;
        _id = id;

        _deviceID = DeviceIdProvider.getDeviceId(_ctx);
        // This is the only request here whose signature also covers an extra key: "id" with the
        // address id as a decimal string, so id 42 is signed as "42". The id that getRequePara
        // sends comes from the same field.
        _sign = SignGenerator.generate(uid, _deviceID, "id", _id+"");

    }

    /**
     * No paging keys are sent, since the base method that adds them is not called.
     */
    @Override
    public Map<String, Object> getRequePara()
    {
        put("uid", _uid);
        put("id", _id);
        put("ver", _ver);
        put("deviceID", _deviceID);
        put("sign", _sign);

        return parrams;
    }

    @Override
    public String getRequeURI()
    {
        return AppUrl.getAppUrl(request);
    }

    @Override
    public ReturnData<AddressDatas> parseInterfaceResult(Gson gson,String jsonStr)
    {
        return gson.fromJson(jsonStr,
                new TypeToken<ReturnData<AddressDatas>>()
                {
                }.getType());
    }
}
