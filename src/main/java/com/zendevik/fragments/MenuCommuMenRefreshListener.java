/*
 * Connects the pull-to-refresh grid of MenuCommuMenFragment to the fragment's loadPopularList.
 */
package com.zendevik.fragments;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class MenuCommuMenRefreshListener
  implements PullRefreshListener<GridView>
{
  final MenuCommuMenFragment fragment;

  MenuCommuMenRefreshListener(MenuCommuMenFragment paramMenuCommuMenFragment)
  {
    this.fragment = paramMenuCommuMenFragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase)
  {
    // Pull-down restarts at page 1 and sets refreshing, so the request listener clears old items
    // first. It also restores both pull directions after a failure may have narrowed them.
    this.fragment.page = 1;
    this.fragment.refreshing = true;
    this.fragment.gridView.setMode(PullToRefreshBase.Mode.BOTH);
    this.fragment.loadPopularList();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase)
  {
    // Pull-up keeps page and refreshing, so results are appended.
    this.fragment.loadPopularList();
  }
}
