/*
 * Applies a popular-set response to MenuCommuMenFragment. Success replaces or extends popularSets
 * and calls onDataLoaded. Failure, a null response, or a missing payload or result list ends the
 * refresh animation, and a failure with a particular status code also limits the grid to
 * pull-down.
 */
package com.zendevik.fragments;

import com.zendevik.datas.PopularSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.PullToRefreshBase;

class MenuCommuMenRequestListener extends JRequestListener<PopularSet>
{
  final MenuCommuMenFragment fragment;

  MenuCommuMenRequestListener(MenuCommuMenFragment paramMenuCommuMenFragment)
  {
    this.fragment = paramMenuCommuMenFragment;
  }

  @Override
  public void onRequFail(boolean paramBoolean, Exception paramException, ReturnData<PopularSet> paramReturnData)
  {
    this.fragment.gridView.onRefreshComplete();
    // A failure whose status code is the string "0019" switches the grid to PULL_FROM_START, so
    // pull-up stops working until a pull-down sets Mode.BOTH again.
    if ((paramReturnData != null) && ("0019".equals(paramReturnData.getStatusCode())))
      this.fragment.gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
  }

  @Override
  public void onRequSuccess(ReturnData<PopularSet> paramReturnData)
  {
    if (paramReturnData != null)
    {
      // refreshing is set by pull-down refresh. The first response after it clears the list once
      // and resets the flag, so later pages append.
      if ((this.fragment.popularSets != null) && (this.fragment.refreshing))
      {
        this.fragment.refreshing = false;
        this.fragment.popularSets.clear();
      }
      if (paramReturnData.getAddDatas() != null)
      {
        if (paramReturnData.getAddDatas().getResultlist() != null)
        {
          // loadedCount is taken from the response's count, not from the size of popularSets.
          this.fragment.loadedCount = paramReturnData.getAddDatas().getCount();
          this.fragment.popularSets.addAll(paramReturnData.getAddDatas().getResultlist());
          if (this.fragment.popularSets != null)
            this.fragment.onDataLoaded();
        }
        else
        {
          this.fragment.gridView.onRefreshComplete();
        }
      }
      else
        this.fragment.gridView.onRefreshComplete();
    }
    else
      this.fragment.gridView.onRefreshComplete();
  }
}
