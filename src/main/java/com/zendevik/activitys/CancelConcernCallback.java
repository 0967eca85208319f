/*
 * Network callback that writes the boolean answer to a cancel-concern request into
 * StarsCollocations' concernResult. ConcernCallback writes the same field, so whichever response
 * arrives last wins; failures change nothing.
 */
package com.zendevik.activitys;

import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class CancelConcernCallback extends JRequestListener<Boolean> {

	final StarsCollocations collocations;

	CancelConcernCallback(StarsCollocations collocations) {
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
