/*
 * Base for tasks that log in off the UI thread behind the TaskWithDialog dialog and then report
 * the outcome on the UI thread. A result code of 1 refreshes the stored credentials from the
 * result data and posts the success callback. Any other code posts the failure callback with the
 * code and the result. Subclasses implement only onLoginSuccess and onLoginFailure.
 */
package com.alibaba.sdk.android.login.task;

import android.app.Activity;

import com.alibaba.sdk.android.login.impl.LoginContext;
import com.alibaba.sdk.android.login.impl.LoginServiceImpl;
import com.alibaba.sdk.android.model.Result;
import com.alibaba.sdk.android.session.model.LoginResultData;
import com.alibaba.sdk.android.task.TaskWithDialog;

public abstract class LoginTask extends TaskWithDialog {
    public LoginTask(Activity activity) {
        super(activity);
    }

    protected abstract void onLoginSuccess();

    protected abstract void onLoginFailure(int code, String msg);

    @Override
    protected Object asyncExecute(Object[] params) {
        // The cast succeeds only if execute received a String[], and at least one element is
        // needed for args[0].
        String[] args = (String[])params;
        LoginServiceImpl loginService = LoginServiceImpl.INSTANCE;
        final Result result = LoginServiceImpl.login(args[0]);
        int code = result.code;
        if (code == 1) {
            if (result.data != null) {
                // Null data skips the credential refresh but still counts as success.
                LoginContext.credentialService.refreshWhenLogin((LoginResultData) result.data);
            }
            LoginContext.executorService.postUITask(new LoginSuccessRunnable(this));
        } else {
            LoginContext.executorService.postUITask(new LoginFailureRunnable(this, code, result));
        }

        return null;
    }
}
