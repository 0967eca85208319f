/*
 * Brackets a channel-move animation in UserChannels. Starting it sets the shared isLocked flag.
 * Ending it removes the animated overlay, updates the two channel adapters and clears the flag.
 */
package com.zendevik.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.zendevik.weigets.DragGrid;

class ChannelAnimationListener implements Animation.AnimationListener {
    final UserChannels channels;
    private final ViewGroup parent;
    private final View view;
    private final GridView grid;

    ChannelAnimationListener(UserChannels channels, ViewGroup parent, View view, GridView grid) {
        this.channels = channels;
        this.parent = parent;
        this.view = view;
        this.grid = grid;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Removes the moving view, then removes its container from the container's own parent; the
        // cast requires that parent to be a ViewGroup.
        parent.removeView(view);
        ((ViewGroup) parent.getParent()).removeView(parent);
        // With a DragGrid, the other-channels adapter becomes visible and refreshes while the
        // user's adapter removes its item; any other grid gets the mirror image.
        if (grid instanceof DragGrid) {
            channels.otherChannelsAdapter.setVisible(true);
            channels.otherChannelsAdapter.notifyDataSetChanged();
            channels.myChannelsAdapter.remove();
        } else {
            channels.myChannelsAdapter.setVisible(true);
            channels.myChannelsAdapter.notifyDataSetChanged();
            channels.otherChannelsAdapter.remove();
        }
        channels.isLocked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        channels.isLocked = true;
    }
}
