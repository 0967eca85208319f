/*
 * Receives a GCMyStyle request result for UserChannels, but both callbacks are empty, so success
 * and failure alike leave the screen and its data unchanged.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GCMyStyle;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class MyStyleListener extends JRequestListener<GCMyStyle> {
	final UserChannels channels;

	MyStyleListener(UserChannels channels) {
		this.channels = channels;
	}

	@Override
	public void onRequFail(boolean arg0, Exception arg1, ReturnData<GCMyStyle> gcs) {
	}

	@Override
	public void onRequSuccess(ReturnData<GCMyStyle> gcs) {

	}
}
