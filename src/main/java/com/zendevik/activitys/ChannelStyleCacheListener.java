/*
 * Handles the style-list response in UserChannels. A non-empty result is cached as raw JSON under
 * the screen's channels key and merged against the user's channels, and the other-channels grid
 * gets a fresh OtherAdapter. Failures and empty results leave both the cache and the grid
 * untouched.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCStyle;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.net.SquareStyleRequest;
import com.zendevik.weigets.OtherAdapter;
import com.zendevik.widget.jordan.ACache;

import java.util.ArrayList;

class ChannelStyleCacheListener extends JRequestListener<GCStyle> {
    final UserChannels channels;
    private final SquareStyleRequest request;
    private final ACache cache;

    ChannelStyleCacheListener(final UserChannels channels, final SquareStyleRequest request, final ACache cache) {
        this.channels = channels;
        this.request = request;
        this.cache = cache;
    }


    @Override
    public void onRequFail(boolean arg0, Exception arg1, ReturnData<GCStyle> gcs) {
    }

    @Override
    public void onRequSuccess(ReturnData<GCStyle> gcs) {
        if (gcs == null || gcs.getAddDatas() == null)
            return;
        ArrayList<GCStyle> list = gcs.getAddDatas().getResultlist();
        if (list == null || list.size() <= 0)
            return;
        // The request's own JSON string is stored rather than the parsed list, and this put passes
        // no lifetime argument.
        String jsonData = request.get_jsonString();
        cache.put(channels.channelsCacheKey, jsonData);
        channels.mergeStyleChannels(list, channels.myChannels);
        channels.otherChannelsAdapter = new OtherAdapter(channels, channels.otherChannels);
        channels.otherGrid.setAdapter(channels.otherChannelsAdapter);

    }
}
