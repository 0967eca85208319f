/*
 * A Gson type token for ReturnData<CollectCommSet>, used for plain collection lists.
 */
package com.zendevik.mathods;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.ReturnData;

 class CollectCommSetListToken extends TypeToken<ReturnData<CollectCommSet>>{
}
