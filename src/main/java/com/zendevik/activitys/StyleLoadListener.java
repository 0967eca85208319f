/*
 * Saves the style list returned after login through ListSaver.saveChannels. Only then does it set
 * the "CHsetting" preference to "true". Failures and null payloads skip both steps.
 */
package com.zendevik.activitys;

import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GCStyle;
import com.zendevik.mathods.ListSaver;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class StyleLoadListener extends JRequestListener<GCStyle> {
	final UserLogin login;

	StyleLoadListener(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<GCStyle> rdata) {

	}

	@Override
	public void onRequSuccess(ReturnData<GCStyle> rdata) {
		if (rdata != null && rdata.getAddDatas() != null) {
			ListSaver.saveChannels(rdata.getAddDatas().getResultlist(), login);
			SharedPrefsUtil.putString(login, "CHsetting", "CHsetting", "true");
		}

	}

}
