/*
 * Handles the reply to an address save request for the AddnewAddress screen. A failed request
 * shows a generic load-failure toast. A reply with status code "0000" shows a save-success toast
 * and closes the screen.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.zendevik.datas.AddressDatas;
import com.zendevik.R;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class AddressSaveListener extends JRequestListener<AddressDatas> {

	final AddnewAddress address;

	AddressSaveListener(AddnewAddress addnewAddress) {
		address = addnewAddress;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<AddressDatas> rdata) {
		Toast.makeText(address, R.string.comm_getdata_fail,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRequSuccess(ReturnData<AddressDatas> rdata) {
		// A null reply or any other status code leaves the screen open and shows nothing.
		if (null != rdata
				&& "0000".equals(rdata
						.getStatusCode())) {
			Toast.makeText(address,
					R.string.address_save_success, Toast.LENGTH_SHORT)
					.show();
			address.finish();
		}

	}

}
