/*
 * Handles the user record returned after login for UserLogin. It stores the record as currentUser,
 * calls loadMyStyle with that user's id, then passes the reply's status code to handleLoginResult.
 * Failures and empty replies are ignored.
 */
package com.zendevik.activitys;

import com.zendevik.datas.GcUser;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class GcUserLoadListener extends JRequestListener<GcUser> {
	final UserLogin login;

	GcUserLoadListener(UserLogin userLogin) {
		login = userLogin;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<GcUser> rdata) {

	}

	@Override
	public void onRequSuccess(ReturnData<GcUser> rdata) {
		if (rdata != null && rdata.getAddDatas() != null
				&& rdata.getAddDatas().getSingleResult() != null) {
			login.currentUser = rdata.getAddDatas().getSingleResult();
			login.loadMyStyle(login.currentUser.getId());
			login.handleLoginResult(rdata.getStatusCode());
		}

	}

}
