/*
 * Confirm button of the exchange dialog. It posts a gift exchange request built from the step's
 * user id, the gift id and the address at the tapped position. GiftExchangeResultListener then
 * handles the reply and closes the dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;

import com.zendevik.net.RequestExchangeGift;

/**
 * gift点击确认兑换
 * 
 * 
 */
class GiftExchangeConfirmListener implements View.OnClickListener {

    final GiftExchangeItemClickListener itemClickListener;

    GiftExchangeConfirmListener(GiftExchangeItemClickListener i, int p,
            Dialog d) {
        itemClickListener = i;
        this.p = p;
        this.d = d;
    }

    /**
     * Position of the tapped address row, used to pick the address id.
     */
    private final int p;
    private final Dialog d;

    @Override
    public void onClick(View paramView) {
        new RequestExchangeGift(itemClickListener.step,
                itemClickListener.step.userId,
                itemClickListener.step.gift.getId(),
                itemClickListener.step.addresses.get(p).getId()).postRequst(new GiftExchangeResultListener(
                this, d));
    }
}
