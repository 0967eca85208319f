/*
 * Tapping an address row builds a confirmation dialog from gift_promped_dialog. Its exchange
 * button sends the request for that row, and its cancel button closes the dialog.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.zendevik.R;
import com.zendevik.weigets.DialogUtils;

/**
 * gift点击兑换
 * 
 * 
 */
class GiftExchangeItemClickListener implements AdapterView.OnItemClickListener {

    final GiftExchangeStep step;

    GiftExchangeItemClickListener(GiftExchangeStep step) {
        this.step = step;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
            int paramInt, long paramLong) {
        // Taps do nothing while no addresses are loaded, so a request is never built for a missing
        // row.
        if (step.addresses.size() > 0) {
            View v = step.getLayoutInflater().inflate(
                    R.layout.gift_promped_dialog, null);
            Dialog dialog = DialogUtils.createDialog(step, v,
                    step.screenWidth - 10, 1, 1);
            v.findViewById(R.id.btnExchange).setOnClickListener(
                    new GiftExchangeConfirmListener(this, paramInt, dialog));
            v.findViewById(R.id.btnCancel).setOnClickListener(
                    new GiftExchangeCancelListener(this, dialog));
        }
    }
}
