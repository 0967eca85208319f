/*
 * Stores the single video info from a Youku reply in YouKuTest.videoInfo and prints its thumbnail
 * to standard output. Failures and empty replies leave videoInfo unchanged.
 */
package com.zendevik.activitys;

import com.zendevik.datas.YoukuVidieosInfo;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class YoukuVideoListener extends JRequestListener<YoukuVidieosInfo> {

	final YouKuTest test;

	YoukuVideoListener(YouKuTest youKuTest) {
		test = youKuTest;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<YoukuVidieosInfo> rdata) {

	}

	@Override
	public void onRequSuccess(ReturnData<YoukuVidieosInfo> rdata) {
		if (null != rdata && rdata.getAddDatas() != null
				&& rdata.getAddDatas().getSingleResult() != null) {
			test.videoInfo = rdata.getAddDatas().getSingleResult();
			// Repeats the null check already made on the result above.
			if (test.videoInfo != null) {
				System.out.println("--------------YouKu---HHHHHH-----------"
						+ test.videoInfo.getThumbnail());

			}
		}

	}

}
