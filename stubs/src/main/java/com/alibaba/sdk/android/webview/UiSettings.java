/*
 * Stand-in for the Alibaba trade SDK's UiSettings: how a web page of the SDK looks; the plain
 * stand-in page has no settings.
 */
package com.alibaba.sdk.android.webview;

public class UiSettings {
}
