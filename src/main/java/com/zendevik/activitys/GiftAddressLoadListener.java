/*
 * Loads the addresses shown by GiftExchangeStep. A success with a result list stores it in
 * step.addresses and binds it to the address list view. Failures and replies without a list change
 * nothing.
 */
package com.zendevik.activitys;

import com.zendevik.adapters.AddressListAdapter;
import com.zendevik.datas.AddressDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

/**
 * gift地址list
 * 
 * 
 */
class GiftAddressLoadListener extends JRequestListener<AddressDatas> {

    final GiftExchangeStep step;

    GiftAddressLoadListener(GiftExchangeStep step) {
        this.step = step;
    }

    @Override
    public void onRequFail(boolean paramBoolean, Exception paramException,
            ReturnData<AddressDatas> paramT) {

    }

    @Override
    public void onRequSuccess(ReturnData<AddressDatas> paramT) {
        if (paramT != null) {
            if (paramT.getAddDatas() != null) {
                if (paramT.getAddDatas().getResultlist() != null) {
                    // 不为空
                    step.addresses = paramT.getAddDatas()
                            .getResultlist();
                    step.addressList.setAdapter(new AddressListAdapter(
                            step, step.addresses, true));
                }
            }
        }
    }
}
