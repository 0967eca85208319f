/*
 * Keeps the done button label in step with the selection count; for example, 3 picked images give
 * the label 完成(3).
 */
package com.zendevik.activitys;

import com.zendevik.adapters.SelectCountListener;

/**
 * 数量改变监听器
 *
 */
class ImageGridCountListener implements SelectCountListener {
    
    final ImageGridActivity activity;
    
    ImageGridCountListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        activity.doneButton.setText("完成("
                + count + ")");
    }
}
