/*
 * A Gson type token for a ReturnData envelope that holds GCStyle items.
 */
package com.zendevik.mathods;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.GCStyle;
import com.zendevik.net.ReturnData;

 class GCStyleTypeToken extends TypeToken<ReturnData<GCStyle>> {
}
