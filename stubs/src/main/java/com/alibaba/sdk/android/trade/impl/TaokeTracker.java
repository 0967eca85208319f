/*
 * Stand-in for the Alibaba trade SDK's TaokeTracker, an affiliate click tracker: logs the item
 * opened with its affiliate ids.
 */
package com.alibaba.sdk.android.trade.impl;

import android.util.Log;

import com.alibaba.sdk.android.trade.model.TaokeParams;

public final class TaokeTracker {
    public static final TaokeTracker INSTANCE = new TaokeTracker();

    private TaokeTracker() {
    }

    public void track(Long itemId, String url, TaokeParams taoke, String source) {
        Log.i("TaokeTracker", "item " + itemId + " pid " + taoke.pid + " union " + taoke.unionId + " from " + source + ": " + url);
    }
}
