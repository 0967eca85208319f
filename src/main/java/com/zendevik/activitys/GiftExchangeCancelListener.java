/*
 * Cancel button of the exchange confirmation dialog; it only dismisses the dialog, so no exchange
 * request is sent.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

/**
 * gift取消事件
 * 
 * 
 */
class GiftExchangeCancelListener implements View.OnClickListener {

    final GiftExchangeItemClickListener itemClickListener;

    GiftExchangeCancelListener(GiftExchangeItemClickListener i, Dialog d) {
        itemClickListener = i;
        this.d = d;
    }

    private final Dialog d;

    @Override
    public void onClick(View paramView) {
        d.dismiss();
    }
}
