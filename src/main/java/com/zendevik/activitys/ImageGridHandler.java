/*
 * Handler that shows a maximum-selection toast when it gets a message whose what is 0, and ignores
 * all other messages.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 提示选择最大数
 *
 */
@SuppressLint("HandlerLeak")
class ImageGridHandler extends Handler {

    final ImageGridActivity activity;

    ImageGridHandler(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 0 has a case, and its toast text states a limit of 6 images.
        switch (msg.what) { // 判断发送的消息
            case 0: // 当what值为0时
                Toast.makeText(activity, "最多选择6张图片",
                        400).show();
                break;

            default:
                break;
        }
    }
}
