/*
 * A Gson type token for a ReturnData envelope that holds GCColumn items.
 */
package com.zendevik.mathods;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.GCColumn;
import com.zendevik.net.ReturnData;

 class GCColumnTypeToken extends TypeToken<ReturnData<GCColumn>>{
}
