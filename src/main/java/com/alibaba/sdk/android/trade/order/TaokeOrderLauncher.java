/*
 * Builds a buy URL for one item's SKU page, marked for TV when asked, and opens it through
 * TradeNavigator. The item is also reported to TaokeReporter. Input is checked first, then the
 * item id is parsed and the URL is put together. Every failure goes to the callback as a result
 * code, so nothing is thrown.
 */
package com.alibaba.sdk.android.trade.order;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.impl.TaokeReporter;
import com.alibaba.sdk.android.trade.impl.TradeConfig;
import com.alibaba.sdk.android.trade.impl.TradeNavigator;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.util.HttpHelper;

import java.util.Map;

/**
 * 淘客下单的方法
 */
public final class TaokeOrderLauncher {

  /**
   * Shared instance; the constructor is private, so this is the only one.
   */
  public static final TaokeOrderLauncher instance = new TaokeOrderLauncher();

  private TaokeOrderLauncher() {}

  /**
   * 打开商品的SKU下单页面，传入淘客参数时一并关联
   */
  public static void showTaokeSku(Activity paramActivity, TradeProcessCallback paramTradeProcessCallback, String paramString, Map<String, String> paramMap, TaokeParams paramTaokeParams, boolean paramBoolean, String paramSourceTag) {
    Object localObject2 = null;
    // Passes when the taoke parameters are null or have a non-empty pid, and the open item id is
    // non-empty. A null TaokeParams is therefore allowed for plain SKU orders.
    if (((paramTaokeParams == null) || (!TextUtils.isEmpty(paramTaokeParams.pid))) && (!TextUtils.isEmpty(paramString)))
    {
      Long localLong = TradeConfig.itemIdService.analyzeItemId(paramString);
      String str1;
      // If the id cannot be parsed, the URL stays null and is reported below as code 651.
      if (localLong == null) {
        str1 = null;
      } else {
        Object localObject1;
        if (paramMap != null) {
          localObject1 = HttpHelper.encodeRequest(paramMap);
        } else {
          localObject1 = "";
        }
        StringBuilder localStringBuilder = new StringBuilder();
        // The fragment becomes "sku", or "tvsku" in TV mode.
        if (paramBoolean) {
          localStringBuilder.append("tv");
        }
        localStringBuilder.append("sku");
        String str2 = localStringBuilder.toString();
        // The format gets the item id and the encoded extras, which are an empty string when the
        // map is null. Then action_tae=buy and from_tae=true are added as query parameters, and
        // the fragment is set last.
        str1 = Uri.parse(String.format(TradeConfig.itemUrlFormat, new Object[] { localLong, localObject1 })).buildUpon().appendQueryParameter("action_tae", "buy").appendQueryParameter("from_tae", "true").fragment(str2).build().toString();
      }
      if (str1 == null)
        com.alibaba.sdk.android.util.CommonUtils.onFailure(paramTradeProcessCallback, com.alibaba.sdk.android.ResultCode.create(651, new Object[0]));
      else {
        localObject2 = TradeConfig.itemIdService.analyzeItemId(paramString);
        if (localObject2 != null)
          TaokeReporter.instance.reportItemUrl((Long)localObject2, str1, paramTaokeParams, paramSourceTag);
        TradeNavigator.openUrl(paramActivity, paramTradeProcessCallback, str1);
      }
    }
    else {
      // Code 14 carries the names of the checked parameters.
      com.alibaba.sdk.android.util.CommonUtils.onFailure(paramTradeProcessCallback, com.alibaba.sdk.android.ResultCode.create(14, new String[] { "taokeParams, taokeParams.pid, openItemId" }));
    }
  }
}
