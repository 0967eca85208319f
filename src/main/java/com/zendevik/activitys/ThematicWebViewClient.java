/*
 * Shows a cancelable loading dialog each time a page starts in ThematicDetailsActivity's WebView
 * and dismisses it when the page finishes. The dialog lives in activity.loadingDialog, which
 * WebLoadingCancelListener also dismisses.
 */
package com.zendevik.activitys;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendevik.weigets.LoadingDialog;

class ThematicWebViewClient extends WebViewClient {
    final ThematicDetailsActivity activity;

    ThematicWebViewClient(ThematicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Relies on onPageStarted having set the dialog first.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.loadingDialog = LoadingDialog.show(activity, "正在加载...", true, new WebLoadingCancelListener(this));
    }
}
