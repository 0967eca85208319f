/*
 * When an address view is clicked, opens PlaceActivity for that collected address. It passes the
 * address id, title, picture path and concern count as extras. It also stores the id in shared
 * preferences under "address"/"addressId" before starting the activity with a slide transition.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.view.View;

import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCCollAdress;
import com.zendevik.R;

class CollectAddressClickListener implements View.OnClickListener {
	final CollactGoodsInformation information;

	CollectAddressClickListener(CollactGoodsInformation goodsInformation,
			GCCollAdress address) {
		information = goodsInformation;
		this.address = address;
	}

	private final GCCollAdress address;

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(
				information,
				PlaceActivity.class);

		intent.putExtra("mStyleId", address
				.getId());
		SharedPrefsUtil.putLong(information, "address",
				"addressId", address.getId());
		intent.putExtra("mStypeName", address
				.getTitle());
		intent.putExtra("mHeadpic", address
				.getPicPath());
		intent.putExtra("ConcerNum", address
				.getConcern());
		information.startActivity(intent);
		// overridePendingTransition must come right after startActivity for the animation to apply
		// to this launch.
		information.overridePendingTransition(
				R.anim.push_inup_in,
				R.anim.push_indown_out);
	}
}
