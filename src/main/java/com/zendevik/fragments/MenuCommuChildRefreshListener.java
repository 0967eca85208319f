/*
 * Connects the pull-to-refresh grid of MenuCommuChildFragment to the fragment's loadPopularSets.
 */
package com.zendevik.fragments;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class MenuCommuChildRefreshListener
  implements PullRefreshListener<GridView>
{
  final MenuCommuChildFragment fragment;

  MenuCommuChildRefreshListener(MenuCommuChildFragment paramMenuCommuChildFragment)
  {
    this.fragment = paramMenuCommuChildFragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase)
  {
    // Pull-down restarts at page 1 and sets isLoading, so the request listener clears old items
    // first. It also restores both pull directions after a failure may have narrowed them.
    this.fragment.page = 1;
    this.fragment.isLoading = true;
    this.fragment.gridView.setMode(PullToRefreshBase.Mode.BOTH);
    this.fragment.loadPopularSets();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase)
  {
    // Pull-up keeps page and isLoading, so results are appended.
    this.fragment.loadPopularSets();
  }
}
