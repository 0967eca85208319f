/*
 * Handles the result of a WeChat SDK call. onCreate builds an API handle and passes the launching
 * intent to it, and the SDK then calls back onReq or onResp on this activity. An auth response
 * that carries a code is sent on as a local broadcast with the action ACTION_WX_LOGIN_SUCEESS and
 * the extra "code". Every response path ends by finishing the activity.
 */
package com.zendevik.gouchao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        System.out.println("error");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.getType()) {
            // auth (login) response
            case 1:
                String code = ((SendAuth.Resp) baseResp).code;
                if (code != null) {
                    Intent intent = new Intent();
                    intent.setAction("ACTION_WX_LOGIN_SUCEESS");
                    intent.putExtra("code", code);
                    // A local broadcast stays inside the app process, so a receiver must register
                    // for this exact action spelling to get the code.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            default:
                finish();
        }
    }
}
