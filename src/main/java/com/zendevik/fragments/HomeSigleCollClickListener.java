/*
 * Click listener tied to HomeSigleCollFragment whose onClick has an empty body, so clicks on the
 * view it is set on do nothing.
 */
package com.zendevik.fragments;

import android.view.View;

class HomeSigleCollClickListener implements View.OnClickListener {
    final HomeSigleCollFragment fragment;

    HomeSigleCollClickListener(HomeSigleCollFragment homeSigleCollFragment) {
        fragment = homeSigleCollFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
