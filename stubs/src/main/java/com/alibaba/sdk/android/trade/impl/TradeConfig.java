/*
 * Stand-in for the Alibaba trade SDK's TradeConfig: the trade page addresses and channel. The
 * pages' base address is the system property alibaba.tradeBaseUrl.
 */
package com.alibaba.sdk.android.trade.impl;

import com.alibaba.sdk.android.system.TaskExecutor;

public final class TradeConfig {
    public static final String BASE = System.getProperty("alibaba.tradeBaseUrl", "http://127.0.0.1:8080/tae");

    public static final String cartUrl = BASE + "/cart.htm";
    /** Item id, then the encoded extra parameters. */
    public static final String cartItemUrlFormat = BASE + "/item.htm?id=%d&%s";
    public static final String itemUrlFormat = BASE + "/item.htm?id=%d&%s";
    public static final String itemDetailUrlFormat = BASE + "/item.htm?id=%d";
    public static final String confirmOrderUrl = BASE + "/order/confirm.htm";
    public static final String PROMOTION_URL = BASE + "/ump/promotion.htm";
    public static final String E_TICKET_DETAIL_URL_FORMAT = BASE + "/eticket.htm?id=%d";

    public static final String[] UMP_URL_PREFIXES = {BASE + "/ump/"};
    public static final String[] EX_PARAMS_URL_PREFIXES = {BASE + "/order/"};
    public static final String CHANNEL_VALUE = "tae_sdk";

    public static final ItemIdAnalyzer itemIdAnalyzer = new ItemIdAnalyzer();
    public static final ItemIdAnalyzer ITEM_ID_PARSER = itemIdAnalyzer;
    public static final ItemIdAnalyzer itemIdService = itemIdAnalyzer;

    public static final TaskExecutor executorService = TaskExecutor.INSTANCE;

    private TradeConfig() {
    }
}
