/*
 * Click listener bound to the home fragment whose onClick is empty, so any view it is attached to
 * ignores taps.
 */
package com.zendevik.fragments;

import android.view.View;

class HomeClickListener implements View.OnClickListener {

    final MenuHomeFragment fragment;

    HomeClickListener(MenuHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
    }
}
