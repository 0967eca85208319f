/*
 * Static screen; the base class inflates activity_me_greats with the me_greats title.
 */
package com.zendevik.activitys;

import android.os.Bundle;

import com.zendevik.R;
import com.zendevik.basesupport.BaseActivity;

public class MeGreats extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showEmptyView(R.layout.activity_me_greats,R.string.me_greats);
		
	}

}
