/*
 * Captures the generic type ReturnData<GCStyle> in a TypeToken subclass so Gson can read the type
 * argument at runtime.
 */
package com.zendevik.fragments;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.GCStyle;
import com.zendevik.net.ReturnData;

class HomeChannStyleTypeToken extends TypeToken<ReturnData<GCStyle>> {

    final HomeChannFragment fragment;

    HomeChannStyleTypeToken(HomeChannFragment fragment) {
        this.fragment = fragment;
    }
}
