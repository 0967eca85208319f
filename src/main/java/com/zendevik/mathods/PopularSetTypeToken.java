/*
 * A Gson type token for a ReturnData envelope that holds PopularSet items.
 */
package com.zendevik.mathods;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.PopularSet;
import com.zendevik.net.ReturnData;

 class PopularSetTypeToken extends TypeToken<ReturnData<PopularSet>> {
}
