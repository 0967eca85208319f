/*
 * On the handler's thread, a message with what 1 makes UserHasGreat show its loaded likes; any
 * other code is ignored.
 */
package com.zendevik.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * 收藏列表加载完成(1)后显示数据
 */
class LikesHandler extends Handler {

	final UserHasGreat great;

	LikesHandler(UserHasGreat great) {
		this.great = great;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			great.applyLikes();
		}
	}
}
