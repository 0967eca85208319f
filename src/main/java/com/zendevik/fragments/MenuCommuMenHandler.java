/*
 * Handles messages for MenuCommuMenFragment on the handler's thread. Only what 1 acts; other
 * values are ignored.
 */
package com.zendevik.fragments;

import android.os.Handler;
import android.os.Message;

class MenuCommuMenHandler extends Handler
{
  final MenuCommuMenFragment fragment;

  MenuCommuMenHandler(MenuCommuMenFragment paramMenuCommuMenFragment)
  {
    this.fragment = paramMenuCommuMenFragment;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    case 1:
    {
      // Selecting the position equal to the count scrolls to the end; for example, 12 items at
      // positions 0 to 11 select 12.
      int i = this.fragment.adapter.getCount();
      this.fragment.gridView.getRefreshableView().setSelection(i);
      break;
    }
    default:
      break;
    }
  }
}
