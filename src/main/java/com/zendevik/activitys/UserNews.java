/*
 * Message screen that only shows the user_news layout under the user_news title, through
 * showEmptyView in BaseActivity.
 */
package com.zendevik.activitys;

import android.os.Bundle;

import com.zendevik.basesupport.BaseActivity;
import com.zendevik.R;

/**
 * 我的消息
 *
 */
public class UserNews extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.user_news,R.string.user_news);
	}
}
