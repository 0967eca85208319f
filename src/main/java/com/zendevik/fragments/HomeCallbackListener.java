/*
 * Holds a reference to the home fragment and implements BaseActivityMarker without declaring any
 * methods of its own.
 */
package com.zendevik.fragments;

import com.zendevik.activitys.BaseActivityMarker;

class HomeCallbackListener implements BaseActivityMarker {

    final MenuHomeFragment fragment;

    HomeCallbackListener(MenuHomeFragment fragment){
        this.fragment = fragment;
    }
}
