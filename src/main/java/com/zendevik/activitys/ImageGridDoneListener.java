/*
 * Done button of the image grid. It copies the selected paths from the adapter's map into the
 * shared ImageSelection.pathCache, up to 9 entries. It then turns off ImageSelection.cacheEnabled
 * and closes the activity.
 */
package com.zendevik.activitys;

import android.view.View;

import com.zendevik.bitmap.ImageSelection;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 完成事件
 *
 */
class ImageGridDoneListener implements View.OnClickListener {

    final ImageGridActivity activity;

    ImageGridDoneListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // Paths already in pathCache count toward the cap of 9, so with 7 cached and 4 selected,
        // only the first 2 copied are added.
        ArrayList<String> list = new ArrayList<String>();
        // 创建遍历集合
        Iterator<String> it = activity.adapter.selectedMap.values()
                .iterator();
        // 遍历
        while (it.hasNext()) {
            // 获取单个键值对，值
            String value = it.next();
            // 放入临时变量中
            list.add(value);
        }
        // 添加模式设置为false
        if (ImageSelection.cacheEnabled) {
            ImageSelection.cacheEnabled = false;
        }
        // 循环添加
        for (int i = 0; i < list.size(); i++) {
            // 如果当前容量小于9个
            if (ImageSelection.pathCache.size() < 9) {
                // 添加记录
                ImageSelection.pathCache.add(list.get(i));
            }
        }
        // 关闭界面
        activity.finish();
    }
}
