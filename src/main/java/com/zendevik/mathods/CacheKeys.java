/*
 * Reads channel-style settings and parses server JSON into typed lists. Each parse method builds a
 * Gson with the same date format, decodes a ReturnData through a TypeToken subclass, and returns
 * the result list. It returns null when the input or any level of the envelope is missing.
 * getChannelStyles reads a cached JSON string. On a miss it starts a request whose
 * StyleSaveListener writes the raw response to that cache, so a later call can parse it.
 */
package com.zendevik.mathods;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GCColumn;
import com.zendevik.datas.GCStyle;
import com.zendevik.datas.GoodSet;
import com.zendevik.datas.PopularSet;
import com.zendevik.net.RequestMyStyle;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;
import java.util.List;

public class CacheKeys {
    /**
     * Returns a constant key; the methods in this class use a separate literal,
     * GOUCHAO_CHANNELS_SETTING.
     */
    public static String getChannelsKey() {
        return "GOUCHAO_CHANNELS";
    }

    public static ArrayList<GCStyle> getChannelStyles(Context context,Long userId){
        ArrayList<GCStyle> channels = null;
        ACache aCache = ACache.get(context);
        // The cache holds the request's raw JSON rather than parsed objects, so every hit parses
        // it again.
        String strRes = aCache.getAsString("GOUCHAO_CHANNELS_SETTING");
        if (strRes != null) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
                    .enableComplexMapKeySerialization().create();
            // The TypeToken subclass carries the full generic type ReturnData<GCStyle>, so Gson
            // builds GCStyle elements for the result list.
            ReturnData returnData = gson.fromJson(strRes.trim(), new GCStyleTypeToken().getType());
            // A user without styles has an empty list; it gives null too, so callers use the
            // default channels.
            if (returnData != null && returnData.getAddDatas() != null && returnData.getAddDatas().getResultlist() != null
                    && returnData.getAddDatas().getResultlist().size() > 0) {
                channels = returnData.getAddDatas().getResultlist();
            }
        } else {
            // A miss always returns null, whatever the request does; its listener fills the cache
            // only for later calls.
            RequestMyStyle style = new RequestMyStyle(context, userId);
            style.postRequst(new StyleSaveListener(style, aCache));
            channels = null;
        }
        return channels;
    }

    public static List<PopularSet> parsePopularSets(String strRes){
        List<PopularSet> data = null;
        // Strings shorter than 10 characters, an empty body among them, count as no data and give
        // null without parsing.
        if (strRes != null && strRes.length() >= 10) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
                    .enableComplexMapKeySerialization().create();
            ReturnData returnData = gson.fromJson(strRes.trim(), new PopularSetTypeToken().getType());
            if (returnData != null && returnData.getAddDatas() != null && returnData.getAddDatas().getResultlist() != null) {
                data = returnData.getAddDatas().getResultlist();
            }
        }
        return data;
    }

    public static List<CollectCommSet> parseCollectCommSets(String strRes){
        List<CollectCommSet> data = null;
        if (strRes != null && strRes.length() >= 10) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
                    .enableComplexMapKeySerialization().create();
            ReturnData returnData = gson.fromJson(strRes.trim(), new CollectCommSetListToken().getType());
            if (returnData != null && returnData.getAddDatas() != null && returnData.getAddDatas().getResultlist() != null) {
                data = returnData.getAddDatas().getResultlist();
            }
        }
        return data;
    }

    /**
     * Returns a holder with the items and the envelope's total record count, or null if the input
     * is short or the result list is missing.
     */
    public static CollectListHolder parsePagedCollect(String strRes){
        CollectListHolder data = null;
        if (strRes != null && strRes.length() >= 10) {
            data = new CollectListHolder();
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
                    .enableComplexMapKeySerialization().create();
            ReturnData returnData = gson.fromJson(strRes.trim(), new CollectCommSetResultToken().getType());
            if (returnData != null && returnData.getAddDatas() != null && returnData.getAddDatas().getResultlist() != null) {
                data.setItems(returnData.getAddDatas().getResultlist());
                // getTotalrecord is cast to int before it is stored as the holder's position.
                data.setPosition((int)returnData.getAddDatas().getTotalrecord());
            } else {
                // Drops the holder made above, so callers never get a holder without items.
                data = null;
            }
        }
        return data;
    }

    public static List<GoodSet> parseGoodSets(String strRes){
        List<GoodSet> data = null;
        if (strRes != null && strRes.length() >= 10) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
                    .enableComplexMapKeySerialization().create();
            ReturnData returnData = gson.fromJson(strRes.trim(), new GoodSetTypeToken().getType());
            if (returnData != null && returnData.getAddDatas() != null && returnData.getAddDatas().getResultlist() != null) {
                data = returnData.getAddDatas().getResultlist();
            }
        }
        return data;
    }

    /**
     * Follows the same steps as parseGoodSets, but with the GCColumn token.
     */
    public static List<GCColumn> parseGCColumns(String strRes){
        List<GCColumn> data = null;
        if (strRes != null && strRes.length() >= 10) {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls()
                    .enableComplexMapKeySerialization().create();
            ReturnData returnData = gson.fromJson(strRes.trim(), new GCColumnTypeToken().getType());
            if (returnData != null && returnData.getAddDatas() != null && returnData.getAddDatas().getResultlist() != null) {
                data = returnData.getAddDatas().getResultlist();
            }
        }
        return data;
    }
}
