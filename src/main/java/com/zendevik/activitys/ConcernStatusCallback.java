/*
 * Network callback that stores whether the item in StarsCollocations is concerned and sets
 * concernIcon to one of two images to match. Failures and null results leave both unchanged.
 */
package com.zendevik.activitys;

import com.zendevik.R;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class ConcernStatusCallback extends JRequestListener<Boolean> {

	final StarsCollocations collocations;

	ConcernStatusCallback(StarsCollocations collocations) {
		super();
		this.collocations = collocations;
	}

	@Override
	public void onRequFail(boolean can_retry, Exception e, ReturnData<Boolean> data) {
	}

	@Override
	public void onRequSuccess(ReturnData<Boolean> data) {
		if (data != null && data.getAddDatas() != null && data.getAddDatas().getSingleResult() != null) {
			collocations.concerned = data.getAddDatas().getSingleResult();
			// false selects the first resource and true the second; concerned is written first so
			// the flag and the icon stay in step.
			if (!collocations.concerned) {
				collocations.concernButton.setImageResource(R.drawable.tuijian_article_cancle);
			} else {
				collocations.concernButton.setImageResource(R.drawable.stars_concerned);
			}
		}
	}

}
