/*
 * Result of the Alibaba SDK initialisation for MainMenu. A failure shows a toast with the SDK's
 * message, and a success registers a MainMenuSessionListener on the login service.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;

/**
 * 初始化阿里插件回调
 *
 */
class MainMenuInitCallback implements InitResultCallback {

    final MainMenu menu;

    MainMenuInitCallback(MainMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onFailure(int code, String msg) {
        // The SDK's message is appended to the toast text, so the failure reason is shown to the
        // user.
        Toast.makeText(menu, "初始化异常" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        // 设置session监听
        AlibabaSDK.getService(LoginService.class)
                .setSessionListener(new MainMenuSessionListener(this));
    }
}
