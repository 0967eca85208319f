/*
 * Handles messages for MenuCommuChildFragment on the handler's thread. Only what 1 does anything;
 * any other value is ignored.
 */
package com.zendevik.fragments;

import android.os.Handler;
import android.os.Message;

class MenuCommuChildHandler extends Handler
{
  final MenuCommuChildFragment fragment;

  MenuCommuChildHandler(MenuCommuChildFragment paramMenuCommuChildFragment)
  {
    this.fragment = paramMenuCommuChildFragment;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    case 1:
    {
      // Selecting the position equal to the adapter count moves the grid to its end; for example,
      // 20 items at positions 0 to 19 select 20.
      int i = this.fragment.adapter.getCount();
      this.fragment.gridView.getRefreshableView().setSelection(i);
      break;
    }
    default:
      break;
    }
  }
}
