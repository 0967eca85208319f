/*
 * Dispatches fragment messages on the main thread by their what code. Code 1 appends collects, 2
 * binds the adapter, 0 stops refreshing and -1 shows a network error. Any other code is ignored.
 */
package com.zendevik.fragments;

import android.os.Handler;
import android.os.Message;

class HomeChildHandler extends Handler{
    final HomeChildFragment fragment;

    HomeChildHandler(HomeChildFragment homeChildFragment) {
        this.fragment = homeChildFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                fragment.appendCollects();
                break;
            case 2:
                fragment.bindAdapter();
                break;
            case 0:
                fragment.stopRefreshing();
                break;
            case -1:
                fragment.showNetworkError(-1);
                break;
        }
    }
}
