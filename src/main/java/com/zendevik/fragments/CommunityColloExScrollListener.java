/*
 * Shows the fragment's tabContainer once the list has scrolled past its first two rows and hides
 * it otherwise; scroll-state changes are ignored.
 */
package com.zendevik.fragments;

import android.view.View;
import android.widget.AbsListView;

class CommunityColloExScrollListener implements AbsListView.OnScrollListener {

    final CommunityColloExFragment fragment;

    CommunityColloExScrollListener(CommunityColloExFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // For example firstVisibleItem 2 shows the container, while 0 or 1 hides it; onScroll
        // fires on each scroll step, so visibility follows the position continuously.
        if (firstVisibleItem > 1) {
            fragment.tabContainer.setVisibility(View.VISIBLE);
        } else {
            fragment.tabContainer.setVisibility(View.GONE);
        }
    }
}
