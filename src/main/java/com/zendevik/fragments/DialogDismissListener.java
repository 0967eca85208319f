/*
 * Click handler that closes the dialog it was built with; the fragment is stored alongside, but
 * onClick touches only the dialog.
 */
package com.zendevik.fragments;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {


    private final Dialog dialog;
    final MenuMineFragment fragment;

    DialogDismissListener(MenuMineFragment fragment, Dialog result){
        this.fragment = fragment;
        this.dialog = result;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
