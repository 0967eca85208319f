/*
 * Moves a channel item from otherGrid back into myGrid. The end point is myGrid's last visible
 * child, found by subtracting the first visible position because getChildAt indexes only the
 * children currently on screen. animateItem then runs, and position is marked for removal in
 * otherAdapter.
 */
package com.zendevik.fragments;

import android.widget.ImageView;

import com.zendevik.datas.ChannelItem;

class HomeChannSecondGridRunnable implements Runnable {

    final HomeChannFragment fragment;
    private final ImageView imageView;
    private final int[] location;
    private final ChannelItem item;
    private final int position;

    HomeChannSecondGridRunnable(HomeChannFragment fragment,final ImageView imageView, final int[]location, final ChannelItem item, final int position) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.location = location;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        // Exceptions are swallowed, so a failed lookup skips both the animation and the removal
        // mark.
        try {
            int[] endLocation = new int[2];
            fragment.myGrid.getChildAt(fragment.myGrid.getLastVisiblePosition() - fragment.myGrid.getFirstVisiblePosition()).getLocationInWindow(endLocation);
            fragment.animateItem(imageView, location, endLocation, item, fragment.otherGrid);
            fragment.otherAdapter.setRemove(position);
        } catch (Exception localException) {
        }
    }
}
