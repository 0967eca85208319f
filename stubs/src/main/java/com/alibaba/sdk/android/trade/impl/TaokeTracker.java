/*
 * Stand-in for the Alibaba trade SDK's TaokeTracker, an affiliate click tracker: reports the item
 * opened with its affiliate ids through TaokeReporter.reportItemUrl.
 */
package com.alibaba.sdk.android.trade.impl;

import com.alibaba.sdk.android.trade.model.TaokeParams;

public final class TaokeTracker {
    public static final TaokeTracker INSTANCE = new TaokeTracker();

    private TaokeTracker() {
    }

    public void track(Long itemId, String url, TaokeParams taoke, String source) {
        TaokeReporter.instance.reportItemUrl(itemId, url, taoke, source);
    }
}
