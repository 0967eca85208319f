/*
 * Moves a tapped channel from the user's DragGrid toward the other-channels grid. It finds the
 * target in window coordinates, animates the item there with animateItemMove and marks its
 * position for removal in the user's adapter; failures are logged.
 */
package com.zendevik.activitys;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.zendevik.datas.ChannelItem;

class UserGridMoveRunnable implements Runnable {
    final UserChannels channels;
    private final ImageView view;
    private final int[] location;
    private final ChannelItem item;
    private final int position;

    UserGridMoveRunnable(UserChannels channels, ImageView view, int[] location, ChannelItem item, int position) {
        this.channels = channels;
        this.view = view;
        this.location = location;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            int[] location1 = new int[2];
            // getChildAt indexes only the visible children, so the last visible position is offset
            // by the first; for example, positions 4 to 9 on screen give child 5.
            View lastView = channels.otherGrid.getChildAt(channels.otherGrid
                    .getLastVisiblePosition() - channels.otherGrid.getFirstVisiblePosition());
            if (lastView != null) {
                lastView.getLocationInWindow(location1);
            } else {
                // With no such child, as in an empty grid, the grid's own top-left corner becomes
                // the target.
                channels.otherGrid.getLocationInWindow(location1);
            }
            //添加动画
            channels.animateItemMove(view, location, location1, item, channels.dragGrid);
            channels.myChannelsAdapter.setRemove(position);
        } catch (Exception localException) {
            Log.e("UserGridMoveRunnable", "move failed", localException);
        }
    }
}
