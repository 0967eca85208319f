/*
 * Receives the outcome of a collection request and hands it back to CollactFragment by writing the
 * fragment's fields and posting an empty message to its handler. Failure posts message 0 and
 * success posts message 1. Both paths clear the fragment's requesting flag so that another request
 * can start.
 */
package com.zendevik.fragments;

import com.zendevik.datas.CollectCommSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestTypeCollact;
import com.zendevik.net.ReturnData;
import com.zendevik.widget.jordan.ACache;

class CollactRequestListener extends JRequestListener<CollectCommSet>
{
  final CollactFragment fragment;
  private final RequestTypeCollact requestType;
  private final ACache cache;
  private final String cacheKey;

  CollactRequestListener(CollactFragment paramCollactFragment, RequestTypeCollact paramRequestTypeCollact, ACache paramACache, String paramString)
  {
    this.fragment = paramCollactFragment;
    this.requestType = paramRequestTypeCollact;
    this.cache = paramACache;
    this.cacheKey = paramString;
  }

  @Override
  public void onRequFail(boolean paramBoolean, Exception paramException, ReturnData<CollectCommSet> paramReturnData)
  {
    System.out.println("error");
    this.fragment.handler.sendEmptyMessage(0);
    this.fragment.requesting = false;
  }

  @Override
  public void onRequSuccess(ReturnData<CollectCommSet> paramReturnData)
  {
    // Only a response with a payload updates the items, the cache and the counts; a null response
    // or payload still clears requesting and posts message 1.
    if ((paramReturnData != null) && (paramReturnData.getAddDatas() != null))
    {
      this.fragment.newItems = paramReturnData.getAddDatas().getResultlist();
      String str = this.requestType.get_jsonString();
      // cache the request's JSON for 60 seconds
      this.cache.put(this.cacheKey, str, 60);
      // The cast narrows the total record count to int before it is stored on the fragment.
      this.fragment.totalCount = (int)paramReturnData.getAddDatas().getTotalrecord();
      this.fragment.reachedEnd = true;
    }
    this.fragment.requesting = false;
    this.fragment.handler.sendEmptyMessage(1);
  }
}
