/*
 * Stand-in for the Alibaba trade SDK's item id analyzer: an item id from a number or from the "id"
 * parameter of an item address; null when there is none.
 */
package com.alibaba.sdk.android.trade.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ItemIdAnalyzer {
    private static final Pattern ID_PARAM = Pattern.compile("[?&]id=(\\d+)");

    public Long analyzeItemId(String openItemId) {
        if (openItemId == null) {
            return null;
        }
        String text = openItemId.trim();
        if (!text.matches("\\d{1,18}")) {
            Matcher matcher = ID_PARAM.matcher(text);
            if (!matcher.find() || matcher.group(1).length() > 18) {
                return null;
            }
            text = matcher.group(1);
        }
        return Long.valueOf(text);
    }
}
