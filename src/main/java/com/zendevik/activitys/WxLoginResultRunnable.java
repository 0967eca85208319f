/*
 * Applies a Wx login result to UserLogin on the handler's thread, and only for response type 4.
 * The auth result's open id, prefixed with WX_, becomes thirdPartyId, and the nickname and icon
 * URL are copied. Sex "1" maps to gender 1, and anything else, null included, maps to 0.
 * registerNewUser then runs; other types are ignored.
 */
package com.zendevik.activitys;

import com.zendevik.gouchao.wxapi.WxAuthResult;
import com.zendevik.gouchao.wxapi.WxResponse;
import com.zendevik.gouchao.wxapi.WxResult;

class WxLoginResultRunnable implements Runnable {
	final WxLoginCallback callback;
	private final WxResponse response;
	private final WxResult result;

	WxLoginResultRunnable(WxLoginCallback callback, WxResponse response, WxResult result) {
		this.callback = callback;
		this.response = response;
		this.result = result;
	}

	@Override
      public void run() {
		switch (response.type) {
			case 4 : {
				String openID = ((WxAuthResult) result).getOpenId();
				String nickName = ((WxAuthResult) result).getNickName();
				callback.login.thirdPartyId = "WX_" + openID;
				callback.login.nickName = nickName;
				callback.login.iconUrl = ((WxAuthResult) result).getIconUrl();
				String sex = ((WxAuthResult) result).getSex();
				if (sex != null && sex.equals("1")) {
					callback.login.gender = 1;
				} else {
					callback.login.gender = 0;
				}
				callback.login.registerNewUser();
				break;
			}
			default:
				break;
		}
      }

}
