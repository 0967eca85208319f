/*
 * Opens the ModifyAddress screen for one address from the owning adapter's context. It passes the
 * AddressDatas under "address_data" and the id under "address_id". For putExtra to accept the
 * AddressDatas, it must be Serializable or Parcelable.
 */
package com.zendevik.adapters;

import android.content.Intent;
import android.view.View;

import com.zendevik.activitys.ModifyAddress;
import com.zendevik.datas.AddressDatas;

class ModifyAddressClickListener implements View.OnClickListener {
	
	final AddressListAdapter owner;
	private final AddressDatas datas;
	private final long addressId;
	
	ModifyAddressClickListener(AddressListAdapter adapter, AddressDatas datas, long addressId) {
		this.owner = adapter;
		this.datas = datas;
		this.addressId = addressId;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(owner.context,ModifyAddress.class);
		intent.putExtra("address_data", datas);
		intent.putExtra("address_id", addressId);
		owner.context.startActivity(intent);
	}
}
