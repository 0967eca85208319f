/*
 * Handles the reply to a profile field update. The type given at construction picks what is cached
 * in the user preferences: 1 stores the returned nickname and 2 the returned gender. A success
 * toast follows for any type, and a failure shows the failure toast. Nothing happens when the
 * reply or its data is null.
 */
package com.zendevik.activitys;

import android.widget.Toast;

import com.zendevik.R;
import com.zendevik.basesupport.SharedPrefsUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.ReturnData;

class UserInfoUpdateRequest extends JRequestListener<GcUser> {
	final UserInformation information;
	/**
	 * Matches the number passed to saveProfileField, so the reply caches the same field that was
	 * edited.
	 */
	private final int type;

	UserInfoUpdateRequest(UserInformation information, int type) {
		this.information = information;
		this.type = type;
	}

	@SuppressWarnings("unchecked")
	@Override
      public void onRequSuccess(ReturnData<GcUser> single) {
		if (single != null) {
			if (single.getAddDatas() != null) {
				GcUser user = (GcUser) single.getAddDatas()
						.getSingleResult();
				if (type == 1) { // nickname
					SharedPrefsUtil.putString(information, "user", "nickName", user.getNickName());
				} else if (type == 2) { // gender
					// getGender returns a boxed number, and intValue unboxes it for the int
					// preference.
					SharedPrefsUtil.putInt(information, "user", "gender", user.getGender().intValue());
				}
				Toast.makeText(information, R.string.profile_modify_success_string,
						Toast.LENGTH_SHORT).show();
			}
		}
      }

	@Override
      public void onRequFail(boolean isFirst, Exception ex, ReturnData<GcUser> t) {
		Toast.makeText(information, R.string.profile_modify_fail_string,
				Toast.LENGTH_SHORT).show();
      }

}
