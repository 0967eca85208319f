/*
 * Handles a matched WebView URL by running a LogoutTask for that WebView, always returning true.
 */
package com.alibaba.sdk.android.login.handler;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.sdk.android.login.task.LogoutTask;
import com.alibaba.sdk.android.webview.handler.AbstractOverrideUrlHandler;

public final class LogoutUrlHandler extends AbstractOverrideUrlHandler {
    public LogoutUrlHandler(String[] patterns) {
        super(patterns);
    }

    @Override
    public final boolean handleWithoutException(final WebView view, String url) {
        // The cast needs the WebView's context to be an Activity; any other context throws
        // ClassCastException.
        new LogoutTask((Activity) view.getContext(), view).execute(new Void[0]);

        return true;
    }
}
