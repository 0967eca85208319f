/*
 * Gson type token that keeps the generic type ReturnData<GCGoodsType> at runtime for parsing.
 */
package com.zendevik.fragments;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.GCGoodsType;
import com.zendevik.net.ReturnData;

class MenuClassTypeToken extends TypeToken<ReturnData<GCGoodsType>> {
}
