/*
 * Updates UserPrivacy's profile and message labels from a privacy reply. A label shows the open
 * string when its flag (bCollocat or bTuan) is true and the closed string otherwise. Failed
 * requests are ignored.
 */
package com.zendevik.activitys;

import com.zendevik.datas.UserPrivacyDatas;
import com.zendevik.R;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class PrivacyStatusListener extends JRequestListener<UserPrivacyDatas> {

	final UserPrivacy privacy;

	PrivacyStatusListener(UserPrivacy userPrivacy) {
		privacy = userPrivacy;
	}

	@Override
	public void onRequFail(boolean flag, Exception e,
			ReturnData<UserPrivacyDatas> rdata) {

	}

	@Override
	public void onRequSuccess(ReturnData<UserPrivacyDatas> rdata) {
		// When the payload or its single result is missing, nothing changes and both labels keep
		// their previous text.
		if (rdata.getAddDatas() != null
				&& rdata.getAddDatas().getSingleResult() != null) {
			UserPrivacyDatas privacyDatas = rdata.getAddDatas()
					.getSingleResult();
			if (privacyDatas.isbCollocat()) {
				privacy.profilePrivacyView.setText(R.string.privacy_open);
			} else {
				privacy.profilePrivacyView.setText(R.string.privacy_close);
			}
			if (privacyDatas.isbTuan()) {
				privacy.messagePrivacyView.setText(R.string.privacy_open);
			} else {
				privacy.messagePrivacyView.setText(R.string.privacy_close);
			}

		}
	}

}
