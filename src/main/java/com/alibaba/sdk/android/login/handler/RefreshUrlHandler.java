/*
 * Handles a WebView URL matched by the given patterns by starting a RefreshSessionTask with that
 * URL, and always returns true to report the URL as handled.
 */
package com.alibaba.sdk.android.login.handler;

import android.webkit.WebView;

import com.alibaba.sdk.android.login.task.RefreshSessionTask;
import com.alibaba.sdk.android.webview.handler.AbstractOverrideUrlHandler;

public final class RefreshUrlHandler extends AbstractOverrideUrlHandler {
    public RefreshUrlHandler(String[] patterns) {
        super(patterns);
    }

    @Override
    public final boolean handleWithoutException(final WebView view, String url) {
        new RefreshSessionTask(view).execute(new String[]{url});

        return true;
    }
}
