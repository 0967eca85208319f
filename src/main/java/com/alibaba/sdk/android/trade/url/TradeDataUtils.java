/*
 * Parses JSON replies from the trade system into H5ConfirmPageUrlResp and TradeResult, and adds
 * channel parameters to order and UMP page URLs. The parsers turn malformed JSON into an unchecked
 * RuntimeException. appendChannelParams never throws on bad input; it falls back to returning the
 * URL it was given. Prefix lists from TradeConfig decide which URLs it touches.
 */
package com.alibaba.sdk.android.trade.url;

import android.net.Uri;

import com.alibaba.sdk.android.trace.AliSDKLogger;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.trade.model.H5ConfirmPageUrlResp;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.util.JSONUtils;
import com.alibaba.sdk.android.util.URLUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易数据解析及URL渠道参数工具类
 */
public class TradeDataUtils {

    private static final String TAG = TradeDataUtils.class.getSimpleName();

    /**
     * 解析交易系统请求返回的JSON结构
     */
    public static H5ConfirmPageUrlResp parseConfirmPageUrlResp(String jsonData) {
        H5ConfirmPageUrlResp resp = new H5ConfirmPageUrlResp();

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            resp.confirmPageURL = JSONUtils.optString(jsonObject, "confirmPageURL");
            resp.errorCode = JSONUtils.optString(jsonObject, "errorCode");
            resp.errorMsg = JSONUtils.optString(jsonObject, "errorMsg");
            // A missing success flag reads as false.
            resp.success = jsonObject.optBoolean("success", false);
        } catch (JSONException e) {
            // Invalid JSON surfaces as an unchecked exception, so callers need no checked
            // handling.
            throw new RuntimeException(e);
        }

        return resp;
    }

    // 校验字符串前缀的工具方法
    private static final boolean startsWithAny(String url, String[] prefixes) {
        boolean match = false;
        // Matching is case-sensitive and stops at the first matching prefix; an empty prefix array
        // yields false.
        for (String prefix : prefixes) {
            if (url.startsWith(prefix)) {
                match = true;
                break;
            }
        }
        return match;
    }

    /**
     * 解析交易结果
     */
    public static TradeResult parseTradeResult(String jsonData) {
        TradeResult tradeResult = new TradeResult();

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray arrayTmp = jsonObject.optJSONArray("paySuccessOrders");
            // A missing array leaves the list null rather than empty, so
            // {"paySuccessOrders":[11,12]} gives paySuccessOrders [11, 12] and payFailedOrders
            // null.
            if (arrayTmp != null) {
                tradeResult.paySuccessOrders = new ArrayList<Long>(arrayTmp.length());
                for (int i = 0, len = arrayTmp.length(); i < len; i++) {
                    // optLong stores 0 for an entry that is not a number instead of failing.
                    tradeResult.paySuccessOrders.add(arrayTmp.optLong(i));
                }
            }

            arrayTmp = jsonObject.optJSONArray("payFailedOrders");
            if (arrayTmp != null) {
                tradeResult.payFailedOrders = new ArrayList<Long>(arrayTmp.length());
                for (int i = 0, len = arrayTmp.length(); i < len; i++) {
                    tradeResult.payFailedOrders.add(arrayTmp.optLong(i));
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return tradeResult;
    }

    /**
     * 向订单页、UMP页面传递渠道参数
     *
     * @param orgUrl 需要添加参数的url
     * @return 添加了参数的url
     */
    public static String appendChannelParams(String orgUrl) {
        if (orgUrl == null) {
            return null;
        }

        Uri orgUri = Uri.parse(orgUrl);
        String host = orgUri.getHost();
        String scheme = orgUri.getScheme();
        // 只处理有host的http或https地址
        if (host == null || (!"http".equals(scheme) && !"https".equals(scheme))) {
            return orgUrl;
        }

        boolean modify = false;
        Uri.Builder builder = orgUri.buildUpon();

        // Ump页面，u_channel和umpChannel都要传
        if (startsWithAny(orgUrl, TradeConfig.UMP_URL_PREFIXES)) {
            if (orgUri.getQueryParameter("umpChannel") == null) {
                builder.appendQueryParameter("umpChannel", TradeConfig.CHANNEL_VALUE);
                modify = true;
            }
            if (orgUri.getQueryParameter("u_channel") == null) {
                builder.appendQueryParameter("u_channel", TradeConfig.CHANNEL_VALUE);
                modify = true;
            }
            // When nothing was added, the same String instance comes back.
            return modify ? builder.toString() : orgUrl;

        } else if (startsWithAny(orgUrl, TradeConfig.EX_PARAMS_URL_PREFIXES)) {
            // 渠道参数写入exParams的JSON中
            String exParamStr = orgUri.getQueryParameter("exParams");
            JSONObject exParamsJson;
            try {
                if (exParamStr == null) {
                    exParamsJson = new JSONObject();
                } else {
                    // An exParams value that is not a JSON object throws here and lands in the
                    // catch, which returns the URL untouched.
                    exParamsJson = new JSONObject(exParamStr);
                }

                if (!exParamsJson.has("u_channel")) {
                    exParamsJson.put("u_channel", TradeConfig.CHANNEL_VALUE);
                    modify = true;
                }

                if (!exParamsJson.has("umpChannel")) {
                    exParamsJson.put("umpChannel", TradeConfig.CHANNEL_VALUE);
                    modify = true;
                }

                // An existing exParams is replaced in place through URLUtils.changeQueryValue with
                // UTF-8 encoding; a missing one is appended as a new parameter holding both keys.
                return modify ? (exParamStr != null ? URLUtils.changeQueryValue(orgUrl, "exParams", exParamsJson.toString(), "utf-8")
                        : builder.appendQueryParameter("exParams", exParamsJson.toString()).toString())
                        : orgUrl;
            } catch (JSONException e) {
                AliSDKLogger.e(TAG, "Fail to parse order url " + orgUrl + ", the error is " + e.getMessage());
                return orgUrl;
            }
        } else {
            return orgUrl;
        }

    }
}
