/*
 * A request listener used by CacheKeys.getChannelStyles. On success it stores the request's raw
 * JSON string under GOUCHAO_CHANNELS_SETTING. On failure it leaves the cache as it is, so the next
 * lookup starts another request.
 */
package com.zendevik.mathods;

import com.zendevik.datas.GCStyle;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestMyStyle;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

 class StyleSaveListener extends JRequestListener<GCStyle> {
    private final RequestMyStyle style;
    private final ACache aCache;

    StyleSaveListener(RequestMyStyle style, ACache aCache) {
        this.style = style;
        this.aCache = aCache;
    }

    @Override
    public void onRequSuccess(ReturnData<GCStyle> returnData) {
        if (returnData != null && returnData.getAddDatas() != null) {
            // Caches the request's own JSON string rather than returnData, so CacheKeys can parse
            // it again with GCStyleTypeToken.
            String strData = style.get_jsonString();
            aCache.put("GOUCHAO_CHANNELS_SETTING", strData);
        }
    }

    @Override
    public void onRequFail(boolean showToast, Exception e, ReturnData<GCStyle> returnData) {

    }
}
