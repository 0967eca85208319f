/*
 * Fills UserPrivacy's two status labels from the privacy reply. The bCollocat flag drives
 * profilePrivacyView and the bTuan flag drives messagePrivacyView; each label shows the open or
 * closed string. Failures and empty replies leave the labels unchanged.
 */
package com.zendevik.activitys;

import com.zendevik.datas.UserPrivacyDatas;
import com.zendevik.R;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class PrivacyLoadListener extends JRequestListener<UserPrivacyDatas> {

	final UserPrivacy privacy;

	PrivacyLoadListener(UserPrivacy userPrivacy) {
		privacy = userPrivacy;
	}

	@Override
	public void onRequFail(final boolean flag, Exception e,
			ReturnData<UserPrivacyDatas> rdata) {
	}

	@Override
	public void onRequSuccess(final ReturnData<UserPrivacyDatas> rdata) {
		if (rdata != null && rdata.getAddDatas() != null
				&& rdata.getAddDatas().getSingleResult() != null) {
			UserPrivacyDatas userPrivacyDatas = rdata.getAddDatas()
					.getSingleResult();
			// Each flag is mapped on its own. For example, bCollocat true with bTuan false shows
			// open on the profile label and closed on the message label.
			if (userPrivacyDatas.isbCollocat()) {
				privacy.profilePrivacyView.setText(R.string.privacy_open);
			} else {
				privacy.profilePrivacyView.setText(R.string.privacy_close);
			}

			if (userPrivacyDatas.isbTuan()) {
				privacy.messagePrivacyView.setText(R.string.privacy_open);
			} else {
				privacy.messagePrivacyView.setText(R.string.privacy_close);
			}
		}
	}
}
