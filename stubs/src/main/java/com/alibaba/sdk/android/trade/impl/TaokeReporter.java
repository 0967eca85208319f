/*
 * Stand-in for the Alibaba trade SDK's TaokeReporter, an affiliate report: logs the items opened or
 * ordered with their affiliate ids.
 */
package com.alibaba.sdk.android.trade.impl;

import android.util.Log;

import com.alibaba.sdk.android.trade.model.TaokeParams;

public final class TaokeReporter {
    public static final TaokeReporter instance = new TaokeReporter();

    private TaokeReporter() {
    }

    public void reportItemUrl(Long itemId, String url, TaokeParams taoke, String source) {
        Log.i("TaokeReporter", "open item " + itemId + " pid " + (taoke == null ? null : taoke.pid) + " from " + source + ": " + url);
    }

    public static void reportItem(Long itemId, TaokeParams taoke) {
        Log.i("TaokeReporter", "order item " + itemId + " pid " + (taoke == null ? null : taoke.pid));
    }
}
