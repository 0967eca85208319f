/*
 * Has the same generic type as CollectCommSetListToken and is used by the paged collection parser.
 */
package com.zendevik.mathods;

import com.google.gson.reflect.TypeToken;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.ReturnData;

 class CollectCommSetResultToken extends  TypeToken<ReturnData<CollectCommSet>>{
}
