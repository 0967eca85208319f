/*
 * Dismisses the dialog it was built with when its view is clicked; the stored fragment reference
 * is not used by onClick.
 */
package com.zendevik.fragments;

import android.app.Dialog;
import android.view.View;

class MenuCommuExDialogDismissListener
  implements View.OnClickListener
{
  final MenuCommuExFragment fragment;
  private final Dialog dialog;

  MenuCommuExDialogDismissListener(MenuCommuExFragment paramMenuCommuExFragment, Dialog paramDialog)
  {
    this.fragment = paramMenuCommuExFragment;
    this.dialog = paramDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
