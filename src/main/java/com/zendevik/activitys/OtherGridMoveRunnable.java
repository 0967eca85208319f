/*
 * Moves a tapped channel from the other-channels grid toward the user's DragGrid. The target is
 * the window position of the DragGrid child at its last visible position. animateItemMove runs
 * from the saved source location to that target, and the other adapter then marks the position for
 * removal. Any exception ends the run silently.
 */
package com.zendevik.activitys;

import android.view.View;
import android.widget.ImageView;

import com.zendevik.datas.ChannelItem;

class OtherGridMoveRunnable implements Runnable {
    final UserChannels channels;
    private final ImageView view;
    private final int[] location;
    private final ChannelItem item;
    private final int position;

    OtherGridMoveRunnable(UserChannels channels, ImageView view, int[] location, ChannelItem item, int position) {
        this.channels = channels;
        this.view = view;
        this.location = location;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            int[] location = new int[2];
            View lastView = channels.dragGrid.getChildAt(channels.dragGrid
                    .getLastVisiblePosition());
            lastView.getLocationInWindow(location);
            // this.location is the source position captured by the caller; the local array of the
            // same name holds the target.
            channels.animateItemMove(view, this.location, location, item, channels.otherGrid);
            channels.otherChannelsAdapter.setRemove(position);
        } catch (Exception localException) {
        }
    }
}
