/*
 * Builds the signed "gcuser/addAdress" request that sends a user's new address: name, phone, the
 * two strings addressB and addressS, and the bMoren flag. The signature is computed once in the
 * constructor from uid and device id. getRequePara then writes each field into the inherited map,
 * and the reply is parsed as a ReturnData of AddressDatas.
 */
package com.zendevik.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendevik.basesupport.DeviceIdProvider;
import com.zendevik.basesupport.SignGenerator;
import com.zendevik.datas.AddressDatas;

import java.util.Map;

public class RequestAddnewAddress extends JPageRequest<AddressDatas>
{
    private String _ver = "1.0";
    private String request = "gcuser/addAdress";

    private long _uid;
    private boolean _bMoren;
    private String _usrName;
    private String _phone;
    private String _addressB;
    private String _addressS;

    private String _deviceID;
    private String _sign;
    private Context _ctx;

    public RequestAddnewAddress(Context context, long uid, boolean bMoren,
                                String usrName, String phone, String addressB, String addressS)
    {
        super(context);
        _ctx = context;
        _uid = uid;
        _bMoren = bMoren;
        _usrName = usrName;
        _phone = phone;
        _addressB = addressB;
        _addressS = addressS;

        _deviceID = DeviceIdProvider.getDeviceId(_ctx);
        // None of the address contents go into the signature, only uid and device id.
        _sign = SignGenerator.generate(uid, _deviceID);

    }

    /**
     * No page or maxresult keys are written here, and because the base method is not called, none
     * are added.
     */
    @Override
    public Map<String, Object> getRequePara()
    {
        put("uid", _uid);
        put("bMoren", _bMoren);// true marks the default address
        put("usrName", _usrName);
        put("phone", _phone);
        put("addressB", _addressB);
        put("addressS", _addressS);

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
    public ReturnData<AddressDatas> parseInterfaceResult(Gson gson,
                                                         String jsonStr)
    {
        return gson.fromJson(jsonStr,
                new TypeToken<ReturnData<AddressDatas>>()
                {
                }.getType());

    }
}
