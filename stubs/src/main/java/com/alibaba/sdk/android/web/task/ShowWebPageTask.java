/*
 * Stand-in for the Alibaba trade SDK's ShowWebPageTask: opens a URL in the SDK's web page activity.
 */
package com.alibaba.sdk.android.web.task;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.sdk.android.webview.BaseWebViewActivity;

public class ShowWebPageTask implements Runnable {
    private final Activity activity;
    private final String url;

    public ShowWebPageTask(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
