/*
 * Stand-in for the Alibaba trade SDK's LoginServiceImpl, a plain sign-in service: showLogin runs
 * the project's LoginCallbackTask (or ReloadTask for a web page) with this device's stand-in Taobao
 * account, whose id is kept in SharedPreferences so it stays the same; login(account) answers a
 * new sid and refresh token for a user with that id, a nick and an avatar address (the avatar
 * base is the system property alibaba.avatarBaseUrl).
 */
package com.alibaba.sdk.android.login.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.task.LoginCallbackTask;
import com.alibaba.sdk.android.login.task.ReloadTask;
import com.alibaba.sdk.android.model.Result;
import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.impl.CredentialManager;
import com.alibaba.sdk.android.session.model.LoginResultData;
import com.alibaba.sdk.android.session.model.Token;
import com.alibaba.sdk.android.session.model.User;
import com.alibaba.sdk.android.system.TaskExecutor;
import com.alibaba.sdk.android.webview.BaseWebViewActivity;
import com.zendevik.stub.StandInAccount;

import java.util.UUID;

public final class LoginServiceImpl implements LoginService {
    public static final LoginServiceImpl INSTANCE = new LoginServiceImpl();
    private static final int SID_SECONDS = 24 * 3600;
    private static final int REFRESH_SECONDS = 30 * 24 * 3600;

    private LoginServiceImpl() {
    }

    @Override
    public void showLogin(final Activity activity, final LoginCallback callback) {
        final String account = account(activity);
        TaskExecutor.INSTANCE.postUITask(new Runnable() {
            @Override
            public void run() {
                new LoginCallbackTask(activity, callback).execute(new String[]{account});
            }
        });
    }

    /**
     * Signs in again for a web page whose session ran out, then reloads it. The activity is always a
     * BaseWebViewActivity: the only caller, RefreshSessionTask, passes the activity of the page's
     * WebView, and only BaseWebViewActivity's pages use RefreshUrlHandler.
     */
    public void showLogin(final Activity activity) {
        final String account = account(activity);
        TaskExecutor.INSTANCE.postUITask(new Runnable() {
            @Override
            public void run() {
                new ReloadTask(activity, ((BaseWebViewActivity) activity).getWebView()).execute(new String[]{account});
            }
        });
    }

    @Override
    public void setSessionListener(SessionListener listener) {
        CredentialManager.INSTANCE.setSessionListener(listener);
    }

    public static Result<LoginResultData> login(String account) {
        if (TextUtils.isEmpty(account)) {
            ResultCode code = ResultCode.create(10012, "account");
            return Result.result(code.code, code.message);
        }
        long now = System.currentTimeMillis();
        LoginResultData data = new LoginResultData();
        data.sid = UUID.randomUUID().toString();
        data.expireIn = SID_SECONDS;
        data.user = new User();
        data.user.id = account;
        data.user.nick = "淘宝用户" + account.substring(0, Math.min(6, account.length()));
        data.user.avatarUrl = System.getProperty("alibaba.avatarBaseUrl", "http://127.0.0.1:8080/avatar/") + account + ".png";
        data.refreshToken = new Token();
        data.refreshToken.value = UUID.randomUUID().toString();
        data.refreshToken.createTime = now;
        data.refreshToken.expireIn = REFRESH_SECONDS;
        return Result.result(data);
    }

    private static String account(Context context) {
        return StandInAccount.get(context, "taobao_sign_in_stand_in", "account",
                () -> String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000000L)));
    }
}
