/*
 * Maps a click in the staggered goods list to an entry in the fragment's goods list. It then opens
 * that item's detail through the Alibaba trade ItemService, and ItemTradeCallback reports the
 * outcome. Nothing happens if the goods list is null.
 */
package com.zendevik.fragments;

import android.view.View;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.zendevik.datas.GoodSet;
import com.zendevik.weigets.stagger.OnItemClickListener;
import com.zendevik.weigets.stagger.PLA_AdapterView;

class HomeSigleCollItemClickListener implements OnItemClickListener {
    final HomeSigleCollFragment fragment;

    HomeSigleCollItemClickListener(HomeSigleCollFragment homeSigleCollFragment) {
        fragment = homeSigleCollFragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view,
                            int position, long id) {
        if (null != fragment.goodsList) {
            // Shifts the position back by two and clamps it at zero. For example, position 5 gives
            // index 3, and positions 0 to 2 all give index 0.
            position = position - 2 < 0 ? 0 : position - 2;
            // Clamps to the last index. With 4 goods, position 9 becomes 7 and then 3. An empty
            // list yields -1, and the get below throws.
            position = position >= fragment.goodsList.size() ? fragment.goodsList.size() - 1
                    : position;
            GoodSet mingGood = fragment.goodsList.get(position);
            long goodsId = mingGood.getMingId();

            TaeWebViewUiSettings taeSettings = new TaeWebViewUiSettings();

            TaokeParams taokeParams = new TaokeParams();
            taokeParams.pid = "YOUR_TAOKE_PID";
            taokeParams.unionId = "null";

            // Each click creates its own ItemTradeCallback, which is given this listener so it can
            // reach the fragment's activity for its toasts.
            AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByItemId(fragment.getActivity(), new ItemTradeCallback(this), taeSettings, goodsId, 1,
                    null, taokeParams);
        }
    }
}
