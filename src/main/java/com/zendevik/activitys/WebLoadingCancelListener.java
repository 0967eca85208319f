/*
 * When the user cancels the web loading dialog, dismisses the dialog held on the client's
 * activity; nothing here stops the WebView from loading.
 */
package com.zendevik.activitys;

import android.content.DialogInterface;

class WebLoadingCancelListener implements DialogInterface.OnCancelListener {
    final ThematicWebViewClient webViewClient;

    WebLoadingCancelListener(ThematicWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        webViewClient.activity.loadingDialog.dismiss();
    }
}
