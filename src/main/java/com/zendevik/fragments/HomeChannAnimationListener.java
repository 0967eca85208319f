/*
 * Finishes the move animation of a channel item between HomeChannFragment's two grids. The
 * fragment's busy flag is held while the animation runs. At the end the moving view and its
 * container are taken off screen, the destination adapter's item is shown and redrawn, and the
 * source adapter drops its marked item.
 */
package com.zendevik.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.zendevik.weigets.DragGrid;

class HomeChannAnimationListener implements Animation.AnimationListener {

    final HomeChannFragment fragment;
    private final ViewGroup container;
    private final View view;
    private final GridView gridView;

    HomeChannAnimationListener(HomeChannFragment fragment,final ViewGroup container, final View view, final GridView grid) {
        this.fragment = fragment;
        this.container = container;
        this.view = view;
        this.gridView = grid;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.busy = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.removeView(view);
        ((ViewGroup) container.getParent()).removeView(container);
        // The grid passed in is the one the item left: when it is a DragGrid the item landed in
        // the other grid, so otherAdapter is revealed and myAdapter removes it; otherwise the
        // roles are reversed.
        if (gridView instanceof DragGrid) {
            fragment.otherAdapter.setVisible(true);
            fragment.otherAdapter.notifyDataSetChanged();
            fragment.myAdapter.remove();
        } else {
            fragment.myAdapter.setVisible(true);
            fragment.myAdapter.notifyDataSetChanged();
            fragment.otherAdapter.remove();
        }
        fragment.busy = false;
    }
}
