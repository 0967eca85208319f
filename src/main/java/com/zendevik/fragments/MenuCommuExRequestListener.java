/*
 * Applies a popular-set response to MenuCommuExFragment after closing the shared LoadingDialog on
 * every path. Data replaces or extends popularSets and triggers onDataLoaded. A failure, a null
 * response, a missing payload or a missing result list only ends the grid's refresh animation.
 */
package com.zendevik.fragments;

import com.zendevik.datas.PopularSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.LoadingDialog;

class MenuCommuExRequestListener extends JRequestListener<PopularSet>
{
  final MenuCommuExFragment fragment;

  MenuCommuExRequestListener(MenuCommuExFragment paramMenuCommuExFragment)
  {
    this.fragment = paramMenuCommuExFragment;
  }

  @Override
  public void onRequFail(boolean paramBoolean, Exception paramException, ReturnData<PopularSet> paramReturnData)
  {
    LoadingDialog.dismiss();
    this.fragment.gridView.onRefreshComplete();
  }

  @Override
  public void onRequSuccess(ReturnData<PopularSet> paramReturnData)
  {
    LoadingDialog.dismiss();
    if (paramReturnData != null)
    {
      // loading is set by pull-down refresh and makes the first response clear the list once. The
      // flag is then reset so later pages append.
      if ((this.fragment.popularSets != null) && (this.fragment.loading))
      {
        this.fragment.loading = false;
        this.fragment.popularSets.clear();
      }
      if (paramReturnData.getAddDatas() != null)
      {
        if (paramReturnData.getAddDatas().getResultlist() != null)
        {
          // loadedCount is taken from the response's count, not from popularSets.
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
      {
        this.fragment.gridView.onRefreshComplete();
      }
    }
    else
    {
      this.fragment.gridView.onRefreshComplete();
    }
  }
}
