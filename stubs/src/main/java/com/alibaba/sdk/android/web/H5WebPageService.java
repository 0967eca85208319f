/*
 * Stand-in for the Alibaba trade SDK's H5WebPageService: opens a web page.
 */
package com.alibaba.sdk.android.web;

import android.app.Activity;

import com.alibaba.sdk.android.callback.FailureCallback;
import com.alibaba.sdk.android.webview.UiSettings;

public interface H5WebPageService {
    void showPage(Activity context, FailureCallback callback, UiSettings uiSettings, String pageUrl);

    void showPage(Activity context, FailureCallback callback, String pageUrl);
}
