/*
 * Gson type token that keeps the generic type ReturnData<GCGoodTopType> at runtime for parsing.
 */
package com.zendevik.fragments;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.GCGoodTopType;
import com.zendevik.net.ReturnData;

class MenuClassTopTypeToken extends TypeToken<ReturnData<GCGoodTopType>> {
}
