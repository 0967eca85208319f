/*
 * Network callback that appends fetched campaigns to StarEnjoys' compaigns list and refreshes its
 * adapter; failures are ignored.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCCompaign;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CompaignRequestCallback extends JRequestListener<GCCompaign> {

	final StarEnjoys starEnjoys;

	CompaignRequestCallback(StarEnjoys enjoys) {
		super();
		this.starEnjoys = enjoys;
	}

	@Override
	public void onRequFail(boolean can_retry, Exception e, ReturnData<GCCompaign> data) {
	}

	@Override
	public void onRequSuccess(ReturnData<GCCompaign> data) {
		if (data != null && data.getAddDatas() != null) {
			if (data.getAddDatas().getResultlist() != null) {
				// addAll appends rather than replaces, so each successful request grows the list,
				// and the adapter is told only after the list has changed.
				starEnjoys.compaigns.addAll(data.getAddDatas().getResultlist());
				if (starEnjoys.compaigns != null) {
					starEnjoys.compaignAdapter.notifyDataSetChanged();
				}
			}
		}

	}

}
