/*
 * Opens a caller-given URL by handing a ShowWebPageTask to CommonUtils.startInitWaitTask; both
 * overloads do exactly the same thing.
 */
package com.alibaba.sdk.android.web.impl;

import android.app.Activity;

import com.alibaba.sdk.android.callback.FailureCallback;
import com.alibaba.sdk.android.util.CommonUtils;
import com.alibaba.sdk.android.web.H5WebPageService;
import com.alibaba.sdk.android.web.task.ShowWebPageTask;
import com.alibaba.sdk.android.webview.UiSettings;

public final class H5WebPageServiceImpl implements H5WebPageService {

    @Override
    public final void showPage(Activity context, FailureCallback callback, UiSettings uiSettings, String pageUrl) {
        // uiSettings参数未使用
        CommonUtils.startInitWaitTask(context, callback, new ShowWebPageTask(context, pageUrl), null);
    }

    @Override
    public final void showPage(Activity context, FailureCallback callback, String pageUrl) {
        CommonUtils.startInitWaitTask(context, callback, new ShowWebPageTask(context, pageUrl), null);
    }
}
