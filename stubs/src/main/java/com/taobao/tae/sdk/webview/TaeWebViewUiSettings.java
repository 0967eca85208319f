/*
 * Stand-in for the Taobao TAE SDK's TaeWebViewUiSettings: the UI settings of an item page.
 */
package com.taobao.tae.sdk.webview;

import com.alibaba.sdk.android.webview.UiSettings;

public class TaeWebViewUiSettings extends UiSettings {
}
