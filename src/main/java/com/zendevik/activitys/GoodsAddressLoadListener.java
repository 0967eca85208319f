/*
 * Loads the address list for GoodsAddress. A success with a result list replaces
 * address.addresses, builds a new AddressListAdapter over it and sets that adapter on addressList.
 * Failures and replies without a list leave the screen as it was.
 */
package com.zendevik.activitys;

import com.zendevik.adapters.AddressListAdapter;
import com.zendevik.datas.AddressDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;

/**
 * 默认地址加载
 *
 */
class GoodsAddressLoadListener extends JRequestListener<AddressDatas> {

    final GoodsAddress address;

    GoodsAddressLoadListener(GoodsAddress address) {
        super();
        this.address = address;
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
                    address.addresses = new ArrayList<AddressDatas>();
                    // The stored list is the one from the reply, which replaces the empty list
                    // created on the line above.
                    address.addresses = paramT.getAddDatas()
                            .getResultlist();
                    // A new adapter is made for each reply and also kept on the activity,
                    // replacing whatever the list showed before.
                    address.adapter = new AddressListAdapter(
                            address, address.addresses, false);
                    address.addressList.setAdapter(address.adapter);
                }
            }
        }
    }
}
