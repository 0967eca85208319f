/*
 * A Gson type token for a ReturnData envelope that holds GoodSet items.
 */
package com.zendevik.mathods;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.GoodSet;
import com.zendevik.net.ReturnData;

 class GoodSetTypeToken extends TypeToken<ReturnData<GoodSet>> {
}
