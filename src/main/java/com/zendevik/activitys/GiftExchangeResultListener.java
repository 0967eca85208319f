/*
 * Finishes a gift exchange. A reply carrying a user shows a success toast, stores the user's new
 * chaoBean balance in the "user" preferences, closes the dialog and finishes GiftExchangeStep.
 * Every other success reply is passed to onRequFail, which shows a failure toast and closes the
 * dialog, so the dialog closes on both outcomes.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.widget.Toast;

import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * gift结果
 * 
 * 
 */
class GiftExchangeResultListener extends JRequestListener<GcUser> {

    final GiftExchangeConfirmListener confirmListener;

    GiftExchangeResultListener(GiftExchangeConfirmListener confirmListener,
            Dialog d) {
        this.confirmListener = confirmListener;
        this.d = d;
    }

    private final Dialog d;

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<GcUser> paramT) {
        Toast.makeText(confirmListener.itemClickListener.step,
                "兑换礼品失败", Toast.LENGTH_SHORT).show();
        d.dismiss();
    }

    @Override
    public void onRequSuccess(ReturnData<GcUser> paramT) {
        if (paramT != null) {
            if (paramT.getAddDatas() != null
                    && paramT.getAddDatas().getSingleResult() != null) {
                Toast.makeText(confirmListener.itemClickListener.step,
                        "兑换礼品成功", Toast.LENGTH_SHORT).show();
                GcUser gcUser = paramT.getAddDatas().getSingleResult();
                SharedPrefsUtil.putFloat(confirmListener.itemClickListener.step, "user",
                        "chaoBean", gcUser.getChaoBean().floatValue());
                d.dismiss();
                confirmListener.itemClickListener.step.finish();
                // Returning here stops the fallback failure call below from running after a
                // success.
                return;
            }
        }
        // Reached when paramT, its data or its single result is null, and reported as a failure.
        onRequFail(false, null, paramT);
    }
}
