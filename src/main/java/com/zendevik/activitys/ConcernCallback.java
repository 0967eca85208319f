/*
 * Network callback that stores the server's boolean answer to a concern request in
 * StarsCollocations' concernResult. Failures and null results leave it unchanged, and nothing else
 * on the activity is updated here.
 */
package com.zendevik.activitys;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class ConcernCallback extends JRequestListener<Boolean> {

	final StarsCollocations collocations;

	ConcernCallback(StarsCollocations collocations) {
		super();
		this.collocations = collocations;
	}

	@Override
	public void onRequFail(boolean can_retry, Exception e, ReturnData<Boolean> data) {
	}

	@Override
	public void onRequSuccess(ReturnData<Boolean> data) {
		if (data != null && data.getAddDatas() != null && data.getAddDatas().getSingleResult() != null) {
			collocations.concernResult = data.getAddDatas().getSingleResult();
		}
	}

}
