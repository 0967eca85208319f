/*
 * Session listener registered after the SDK initialises; its state change callback is empty, so
 * login session changes trigger nothing.
 */
package com.zendevik.activitys;

import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;

/**
 * 初始化验证
 *
 */
class MainMenuSessionListener implements SessionListener {

    final MainMenuInitCallback callback;

    MainMenuSessionListener(MainMenuInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStateChanged(Session paramSession) {
    }
}
