/*
 * Stand-in for the Alibaba trade SDK's TaeWebView: the WebView of the SDK's pages, with
 * JavaScript on.
 */
package com.alibaba.sdk.android.webview;

import android.content.Context;
import android.webkit.WebView;

public class TaeWebView extends WebView {
    public TaeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }
}
