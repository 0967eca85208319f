/*
 * Item taps only tell the grid adapter to redraw. Selection state is not changed here, so the
 * views rebuild from whatever the adapter holds.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.AdapterView;

/**
 * 子项点击事件
 *
 */
class ImageGridItemClickListener implements AdapterView.OnItemClickListener {

    final ImageGridActivity activity;

    ImageGridItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
            int paramInt, long paramLong) {
        // 通知数据刷新
        activity.adapter.notifyDataSetChanged();
    }
}
