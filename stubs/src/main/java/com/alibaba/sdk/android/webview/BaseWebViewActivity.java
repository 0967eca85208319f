/*
 * Stand-in for the Alibaba trade SDK's BaseWebViewActivity: shows the page at the intent's "url"
 * under its "title" in a TaeWebView. Navigation to the sign-out and session-refresh addresses
 * (under the trade base address) goes to the project's LogoutUrlHandler and RefreshUrlHandler.
 */
package com.alibaba.sdk.android.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.handler.LogoutUrlHandler;
import com.alibaba.sdk.android.login.handler.RefreshUrlHandler;
import com.alibaba.sdk.android.system.RequestCode;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.webview.handler.AbstractOverrideUrlHandler;

public class BaseWebViewActivity extends Activity {
    private static final AbstractOverrideUrlHandler[] URL_HANDLERS = {
            new LogoutUrlHandler(new String[]{TradeConfig.BASE + "/logout"}),
            new RefreshUrlHandler(new String[]{TradeConfig.BASE + "/refresh"})
    };

    protected TaeWebView webView;
    protected Intent resultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new TaeWebView(this);
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                for (AbstractOverrideUrlHandler handler : URL_HANDLERS) {
                    if (handler.handle(view, url)) {
                        return true;
                    }
                }
                onPageUrl(url);
                return false;
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            onPageUrl(url);
            webView.loadUrl(url);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /** Called with each address the page goes to. */
    protected void onPageUrl(String url) {
    }

    /** Called on the main thread when a TaskWithDialog of this activity has ended. */
    public void onTaskFinished() {
    }

    public void setResult(ResultCode code) {
        resultData = new Intent();
        resultData.putExtra(RequestCode.EXTRA_CODE, code.code);
        resultData.putExtra(RequestCode.EXTRA_MESSAGE, code.message);
        setResult(RESULT_OK, resultData);
    }
}
