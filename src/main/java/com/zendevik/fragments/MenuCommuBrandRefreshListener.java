/*
 * Connects the pull-to-refresh grid of MenuCommuBrandFragment to the fragment's loadPopularSets.
 */
package com.zendevik.fragments;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class MenuCommuBrandRefreshListener
  implements PullRefreshListener<GridView>
{
  final MenuCommuBrandFragment fragment;

  MenuCommuBrandRefreshListener(MenuCommuBrandFragment paramMenuCommuBrandFragment)
  {
    this.fragment = paramMenuCommuBrandFragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase)
  {
    // Pull-down restarts at page 1 and sets isLoading, which makes the request listener clear the
    // old items before adding the new ones. It also re-enables pulling in both directions.
    this.fragment.page = 1;
    this.fragment.isLoading = true;
    this.fragment.gridView.setMode(PullToRefreshBase.Mode.BOTH);
    this.fragment.loadPopularSets();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase)
  {
    // Pull-up leaves page and isLoading untouched, so its results are appended.
    this.fragment.loadPopularSets();
  }
}
