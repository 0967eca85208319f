/*
 * Stand-in for the Alibaba trade SDK's AbstractOverrideUrlHandler: takes over a page's navigation
 * to a URL that starts with one of its patterns; an exception counts as not handled.
 */
package com.alibaba.sdk.android.webview.handler;

import android.webkit.WebView;

import com.alibaba.sdk.android.trace.AliSDKLogger;

public abstract class AbstractOverrideUrlHandler {
    protected final String[] patterns;

    public AbstractOverrideUrlHandler(String[] patterns) {
        this.patterns = patterns;
    }

    public final boolean handle(WebView view, String url) {
        for (String pattern : patterns) {
            if (url.startsWith(pattern)) {
                try {
                    return handleWithoutException(view, url);
                } catch (Throwable t) {
                    AliSDKLogger.e(getClass().getSimpleName(), "Fail to handle " + url + ": " + t);
                    return false;
                }
            }
        }
        return false;
    }

    public abstract boolean handleWithoutException(WebView view, String url);
}
