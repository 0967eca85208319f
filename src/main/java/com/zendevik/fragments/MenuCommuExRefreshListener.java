/*
 * Connects the pull-to-refresh grid of MenuCommuExFragment to requestPopularSets, always for the
 * category currently stored in selectedCategory.
 */
package com.zendevik.fragments;

import android.widget.GridView;

import com.zendevik.pulltoreflush.PullRefreshListener;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class MenuCommuExRefreshListener
  implements PullRefreshListener<GridView>
{
  final MenuCommuExFragment fragment;

  MenuCommuExRefreshListener(MenuCommuExFragment paramMenuCommuExFragment)
  {
    this.fragment = paramMenuCommuExFragment;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase)
  {
    // Pull-down resets page to 1, sets loading so the request listener replaces rather than
    // appends, and re-enables both pull directions.
    this.fragment.page = 1;
    this.fragment.loading = true;
    this.fragment.gridView.setMode(PullToRefreshBase.Mode.BOTH);
    this.fragment.requestPopularSets(this.fragment.selectedCategory);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<GridView> paramPullToRefreshBase)
  {
    // Pull-up keeps page and loading, so the next page is appended.
    this.fragment.requestPopularSets(this.fragment.selectedCategory);
  }
}
