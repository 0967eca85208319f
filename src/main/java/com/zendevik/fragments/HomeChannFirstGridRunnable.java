/*
 * Moves a channel item from myGrid to otherGrid. run reads the window position of otherGrid's
 * child at the last visible position as the end point and passes it with the stored start location
 * to animateItem. It then marks position in myAdapter for removal, which
 * HomeChannAnimationListener applies when the animation ends.
 */
package com.zendevik.fragments;

import android.widget.ImageView;

import com.zendevik.datas.ChannelItem;

class HomeChannFirstGridRunnable implements Runnable {

    final HomeChannFragment fragment;
    private final int[] location;
    private final ImageView imageView;
    private final ChannelItem item;
    private final int position;

    HomeChannFirstGridRunnable(HomeChannFragment fragment,final ImageView imageView, final int [] location, final ChannelItem item, final int position) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.location = location;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        // If any step here throws, for example when getChildAt returns null, the exception is
        // swallowed and the remaining steps are skipped.
        try {
            int[] endLocation = new int[2];
            fragment.otherGrid.getChildAt(fragment.otherGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
            fragment.animateItem(imageView, location, endLocation, item, fragment.myGrid);
            fragment.myAdapter.setRemove(position);
        } catch (Exception localException) {
        }
    }
}
